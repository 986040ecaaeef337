/*
 * Binds a page layout of 20 view slots plus one included layout, wiring a presenter's click
 * handlers and a user profile into the views. Setters and field callbacks set bits in mDirtyFlags
 * under a lock and request a rebind; executeBindings reads and clears the mask, then tests it
 * against 0xc and 0x9 to choose which views to update. Clicks go through eleven small listener
 * classes, each holding the presenter in its value field and forwarding onClick to one
 * ViewEventHandler method, and their instances are cached in fields and reused. The included
 * layoutUser binding gets the presenter and profile and is run at the end of each pass.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;

import app.ui.viewevent.ViewEventHandler;

import binding.support.BindingTagKeys;

public class MineBinding extends MineBaseBinding  {

    @Nullable public static final IncludedLayouts INCLUDES;
    @Nullable public static final SparseIntArray VIEW_IDS;
    static {
        // 20 matches the slot count given to mapBindings; the view in slot 1 contains an include
        // of layout_user, whose binding goes in slot 14.
        INCLUDES = new IncludedLayouts(20);
        INCLUDES.setIncludes(1, 
            new String[] {"layout_user"},
            new int[] {14},
            new int[] {R.layout.layout_user});
        // Fixes slots 15 to 19 by view id; the remaining slots up to 13 are placed by the mapping
        // step and INCLUDES.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_viewer, 15);
        VIEW_IDS.put(R.id.tv_coins, 16);
        VIEW_IDS.put(R.id.ll_anchor, 17);
        VIEW_IDS.put(R.id.siv, 18);
        VIEW_IDS.put(R.id.phone_binding_divider, 19);
    }
    // views
    @NonNull
    public final com.live.videochat.ui.widgets.MineItemView mineItemFirst;
    @NonNull
    public final com.live.videochat.ui.widgets.MineItemView mineItemSecond;
    @NonNull
    public final com.live.videochat.ui.widgets.MineItemView mineItemThird;
    @NonNull
    public final android.widget.FrameLayout frameItem;
    @NonNull
    public final com.live.videochat.ui.widgets.MineItemView mineItemFourth;
    @NonNull
    public final com.live.videochat.ui.widgets.MineItemView mineItemFifth;
    @NonNull
    public final com.live.videochat.ui.widgets.MineItemView mineItemSixth;
    @NonNull
    public final com.live.videochat.ui.widgets.MineItemView mineItemSeventh;
    // listeners
    @Nullable
    public FrameClickListener frameListener;
    /**
     * The listener fields start null, are created on the first pass with a non-null presenter, and
     * are then reused, with each such pass overwriting their value.
     */
    @Nullable
    public FirstItemClickListener firstItemListener;
    @Nullable
    public SecondItemClickListener secondItemListener;
    @Nullable
    public ThirdItemClickListener thirdItemListener;
    @Nullable
    public FourthItemClickListener fourthItemListener;
    @Nullable
    public FifthItemClickListener fifthItemListener;
    @Nullable
    public SeventhItemClickListener seventhItemListener;
    @Nullable
    public MgrMsgClickListener mgrMsgListener;
    @Nullable
    public AlbumClickListener albumListener;
    @Nullable
    public PhoneBindingClickListener phoneBindingListener;
    @Nullable
    public TopFansClickListener topFansListener;
    /**
     * Bits: 0x1 profile changed, 0x2 included layout changed, 0x4 presenter changed, 0x8 full
     * invalidation; -1 keeps everything dirty until the constructor sets 0x8.
     */
    public long mDirtyFlags = -1L;

    public MineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 20-entry array indexed by slot, which the private constructor
        // splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }
    private MineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: onFieldChange treats id 0 as the profile and id 1 as the
        // included layout.
        super(bindingComponent, root, 2
            , (com.live.videochat.ui.widgets.AlbumItemView) bindings[10]
            , (ProfileBaseBinding2) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.live.videochat.ui.widgets.MgrMsgItemView) bindings[8]
            , (com.live.videochat.ui.widgets.PhoneBindingItemView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.widget.ScrollView) bindings[0]
            , (com.live.videochat.ui.widgets.StatusItemView) bindings[18]
            , (com.live.videochat.ui.widgets.TopFansView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        // initialize views
        this.albumItem.setTag(null);
        this.llUser.setTag(null);
        // This subclass takes its item views straight from the slot array; each cast must match
        // the view in that slot, or construction throws ClassCastException.
        this.mineItemFirst = (com.live.videochat.ui.widgets.MineItemView) bindings[12];
        this.mineItemFirst.setTag(null);
        this.mineItemSecond = (com.live.videochat.ui.widgets.MineItemView) bindings[13];
        this.mineItemSecond.setTag(null);
        this.mineItemThird = (com.live.videochat.ui.widgets.MineItemView) bindings[2];
        this.mineItemThird.setTag(null);
        this.frameItem = (android.widget.FrameLayout) bindings[3];
        this.frameItem.setTag(null);
        this.mineItemFourth = (com.live.videochat.ui.widgets.MineItemView) bindings[4];
        this.mineItemFourth.setTag(null);
        this.mineItemFifth = (com.live.videochat.ui.widgets.MineItemView) bindings[6];
        this.mineItemFifth.setTag(null);
        this.mineItemSixth = (com.live.videochat.ui.widgets.MineItemView) bindings[7];
        this.mineItemSixth.setTag(null);
        this.mineItemSeventh = (com.live.videochat.ui.widgets.MineItemView) bindings[9];
        this.mineItemSeventh.setTag(null);
        this.mgrMsgItem.setTag(null);
        this.phoneBindingItem.setTag(null);
        this.scrollView.setTag(null);
        this.topFans.setTag(null);
        // Stores this binding on the root view under BindingTagKeys.dataBinding so it can be found
        // from the view.
        root.setTag(BindingTagKeys.dataBinding, this);
        // Schedules the first pass with bit 0x8; if no setter runs before it, the presenter is
        // null and every click listener is set to null.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any id other than 0 or 1 reports no change and leads to no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile(fieldId);
            case 1 :
                return onChangeLayoutUser(fieldId);
        }
        return false;
    }
    public final boolean onChangeUserProfile(int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1, the same bit setUserProfile uses, so the profile is
            // pushed into layoutUser on the next pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutUser(int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2, which neither 0xc nor 0x9 includes, so such a pass only reaches
            // executeBindingsOn(layoutUser).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8, which lies inside both 0xc and 0x9, so the next pass
                // redoes the listeners, the presenter and the profile; layoutUser is invalidated
                // as well.
                mDirtyFlags = 0x8L;
        }
        layoutUser.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so bits set by a setter during the pass survive and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass uses the same values even if a setter
        // runs meanwhile.
        com.live.videochat.model.UserProfile userProfile = this.userProfile;
        ViewEventHandler presenter = this.presenter;
        // These stay null unless the presenter is non-null, so a null presenter leads to every
        // listener below being cleared.
        ThirdItemClickListener androidViewViewOnClickListenerThirdItem = null;
        FrameClickListener androidViewViewOnClickListenerFrame = null;
        FourthItemClickListener androidViewViewOnClickListenerFourthItem = null;
        FifthItemClickListener androidViewViewOnClickListenerFifthItem = null;
        SecondItemClickListener androidViewViewOnClickListenerSecondItem = null;
        FirstItemClickListener androidViewViewOnClickListenerFirstItem = null;
        SeventhItemClickListener androidViewViewOnClickListenerSeventhItem = null;
        MgrMsgClickListener androidViewViewOnClickListenerMgrMsg = null;
        AlbumClickListener androidViewViewOnClickListenerAlbum = null;
        PhoneBindingClickListener androidViewViewOnClickListenerPhoneBinding = null;
        TopFansClickListener androidViewViewOnClickListenerTopFans = null;

        // 0xc is presenter (0x4) or full invalidation (0x8); after setPresenter the mask is 0x4,
        // 0x4 & 0xc = 0x4 so listeners are rebuilt, while 0x4 & 0x9 = 0 so the profile is not
        // pushed again.
        if ((dirtyFlags & 0xcL) != 0) {
            if (presenter != null) {
                // read presenter::onPhoneBindingClick
                if (phoneBindingListener == null) {
                    phoneBindingListener = new PhoneBindingClickListener();
                }
                phoneBindingListener.value = presenter;
                androidViewViewOnClickListenerPhoneBinding = phoneBindingListener;
                // read presenter::onAlbumClick
                if (albumListener == null) {
                    albumListener = new AlbumClickListener();
                }
                albumListener.value = presenter;
                androidViewViewOnClickListenerAlbum = albumListener;
                // read presenter::onFrameItemClick
                if (frameListener == null) {
                    frameListener = new FrameClickListener();
                }
                frameListener.value = presenter;
                androidViewViewOnClickListenerFrame = frameListener;
                // read presenter::onFirstItemClick
                if (firstItemListener == null) {
                    firstItemListener = new FirstItemClickListener();
                }
                firstItemListener.value = presenter;
                androidViewViewOnClickListenerFirstItem = firstItemListener;
                // read presenter::onFourthItemClick
                if (fourthItemListener == null) {
                    fourthItemListener = new FourthItemClickListener();
                }
                fourthItemListener.value = presenter;
                androidViewViewOnClickListenerFourthItem = fourthItemListener;
                // read presenter::onFifthItemClick
                if (fifthItemListener == null) {
                    fifthItemListener = new FifthItemClickListener();
                }
                fifthItemListener.value = presenter;
                androidViewViewOnClickListenerFifthItem = fifthItemListener;
                // read presenter::onMgrMsgClick
                if (mgrMsgListener == null) {
                    mgrMsgListener = new MgrMsgClickListener();
                }
                mgrMsgListener.value = presenter;
                androidViewViewOnClickListenerMgrMsg = mgrMsgListener;
                // read presenter::onSeventhItemClick
                if (seventhItemListener == null) {
                    seventhItemListener = new SeventhItemClickListener();
                }
                seventhItemListener.value = presenter;
                androidViewViewOnClickListenerSeventhItem = seventhItemListener;
                // read presenter::onThirdItemClick
                if (thirdItemListener == null) {
                    thirdItemListener = new ThirdItemClickListener();
                }
                thirdItemListener.value = presenter;
                androidViewViewOnClickListenerThirdItem = thirdItemListener;
                // read presenter::onSecondItemClick
                if (secondItemListener == null) {
                    secondItemListener = new SecondItemClickListener();
                }
                secondItemListener.value = presenter;
                androidViewViewOnClickListenerSecondItem = secondItemListener;
                // read presenter::onTopFansClick
                if (topFansListener == null) {
                    topFansListener = new TopFansClickListener();
                }
                topFansListener.value = presenter;
                androidViewViewOnClickListenerTopFans = topFansListener;
            }
        }
        // Same mask as above, so whenever the presenter changed every item view gets either a
        // fresh listener or null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.albumItem.setOnClickListener(androidViewViewOnClickListenerAlbum);
            // The presenter is also handed to the included layout as its view model.
            this.layoutUser.setViewModel(presenter);
            this.mineItemFirst.setOnClickListener(androidViewViewOnClickListenerFirstItem);
            this.mineItemSecond.setOnClickListener(androidViewViewOnClickListenerSecondItem);
            this.mineItemThird.setOnClickListener(androidViewViewOnClickListenerThirdItem);
            this.frameItem.setOnClickListener(androidViewViewOnClickListenerFrame);
            this.mineItemFourth.setOnClickListener(androidViewViewOnClickListenerFourthItem);
            this.mineItemFifth.setOnClickListener(androidViewViewOnClickListenerFifthItem);
            // mineItemSixth gets the fourth item's listener, so a click on it also ends in
            // onEleventhViewAction.
            this.mineItemSixth.setOnClickListener(androidViewViewOnClickListenerFourthItem);
            this.mineItemSeventh.setOnClickListener(androidViewViewOnClickListenerSeventhItem);
            this.mgrMsgItem.setOnClickListener(androidViewViewOnClickListenerMgrMsg);
            this.phoneBindingItem.setOnClickListener(androidViewViewOnClickListenerPhoneBinding);
            this.topFans.setOnClickListener(androidViewViewOnClickListenerTopFans);
        }
        // 0x9 is profile change (0x1) or full invalidation (0x8); a profile change alone, mask
        // 0x1, skips the listener block because 0x1 & 0xc = 0.
        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutUser.setUserProfile(userProfile);
        }
        // Runs the included binding's pending work now, after the values above were set, so it
        // binds in the same pass.
        executeBindingsOn(layoutUser);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this mask has any bit set or the included layout still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue)  {
        boolean variableSet = true;
        // Id 17 takes the presenter and id 73 the profile; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (17 == variable) {
            setPresenter((ViewEventHandler) variableValue);
        }
        else if (73 == variable) {
            setUserProfile((com.live.videochat.model.UserProfile) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewEventHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x4 selects the listener block in the next pass; the presenter is not registered
            // as observed, so changes inside it cause no rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUserProfile(@Nullable com.live.videochat.model.UserProfile userProfile) {
        // Registers the profile as observed local field 0, so its property changes reach
        // onChangeUserProfile; a new value moves the observation to the new object.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized(this) {
            // Bit 0x1 passes only the 0x9 test, so the new profile reaches layoutUser without the
            // listeners being redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Set on frameItem; a click calls onSixthViewAction on the presenter held in value, which
     * executeBindings fills before attaching the listener.
     */
    public static class FrameClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onSixthViewAction(view); 
        }
    }
    /**
     * Set on mineItemFirst; a click calls onFirstViewAction on the held presenter.
     */
    public static class FirstItemClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onFirstViewAction(view); 
        }
    }
    /**
     * Set on mineItemSecond; a click calls onSecondViewAction.
     */
    public static class SecondItemClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onSecondViewAction(view); 
        }
    }
    /**
     * Set on mineItemThird; a click calls onThirdViewAction.
     */
    public static class ThirdItemClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onThirdViewAction(view); 
        }
    }
    /**
     * Set on both mineItemFourth and mineItemSixth; a click on either calls onEleventhViewAction.
     */
    public static class FourthItemClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onEleventhViewAction(view); 
        }
    }
    /**
     * Set on mineItemFifth; a click calls onEighthViewAction.
     */
    public static class FifthItemClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onEighthViewAction(view); 
        }
    }
    /**
     * Set on mineItemSeventh; a click calls onFifteenthViewAction.
     */
    public static class SeventhItemClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onFifteenthViewAction(view); 
        }
    }
    /**
     * Set on mgrMsgItem; a click calls onFourthViewAction.
     */
    public static class MgrMsgClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onFourthViewAction(view); 
        }
    }
    /**
     * Set on albumItem; a click calls onSeventhViewAction.
     */
    public static class AlbumClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeventhViewAction(view); 
        }
    }
    /**
     * Set on phoneBindingItem; a click calls onThirteenthViewAction.
     */
    public static class PhoneBindingClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onThirteenthViewAction(view); 
        }
    }
    /**
     * Set on topFans; a click calls onFifthViewAction.
     */
    public static class TopFansClickListener implements android.view.View.OnClickListener{
        public ViewEventHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onFifthViewAction(view); 
        }
    }
}
