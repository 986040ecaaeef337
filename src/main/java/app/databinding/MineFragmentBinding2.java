/*
 * Binds a scrollable menu screen: menu items, a coins area, a phone-binding item and an included
 * user card layout. A ProfileActions listener and a UserProfile come in through setVariable or
 * their setters, each of which sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits, wires seven click stubs that forward to the listener, and hands the profile
 * and listener to the included binding. The UserProfile and the included binding are both
 * observed, so their change events reach onFieldChange and mark the matching bit.
 */
package app.databinding;

import app.databinding.ProfileCardBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import profile.ProfileActions;
import binding.BindingTags;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import android.widget.FrameLayout;

public final class MineFragmentBinding2 extends MineFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all; slot 1 (the user container) holds an included layout_user whose
        // binding goes into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1,
                new String[] {"layout_user"},
                new int[] {9},
                new int[] {R.layout.layout_user});
        // Views reached only by id go to slots 10 to 19, after the tagged views in slots 0 to 8
        // and the include in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_viewer, 10);
        sViewsWithIds.put(R.id.divider_coins, 11);
        sViewsWithIds.put(R.id.tv_coins, 12);
        sViewsWithIds.put(R.id.divider_payment_history, 13);
        sViewsWithIds.put(R.id.divider_user_account, 14);
        sViewsWithIds.put(R.id.divider_user_bottom, 15);
        sViewsWithIds.put(R.id.phone_binding_divider, 16);
        sViewsWithIds.put(R.id.divider_settings, 17);
        sViewsWithIds.put(R.id.divider_bottom, 18);
        sViewsWithIds.put(R.id.tv_pay_guide, 19);
    }
    // listeners
    public ActionClickOne mListenerActionOneAndroidViewViewOnClickListener;
    /**
     * Stub fields survive across passes, so each forwarder is built once and later passes only
     * change its target.
     */
    public ActionClickTwo mListenerActionTwoAndroidViewViewOnClickListener;
    public ActionClickThree mListenerActionThreeAndroidViewViewOnClickListener;
    public ActionClickFour mListenerActionFourAndroidViewViewOnClickListener;
    public ActionClickFive mListenerActionFiveAndroidViewViewOnClickListener;
    public ActionClickSix mListenerActionSixAndroidViewViewOnClickListener;
    public ActionClickSeven mListenerActionSevenAndroidViewViewOnClickListener;

    public MineFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the 20-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MineFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order, not slot order; for example the
        // scroll view root is slot 0 and the layout_user binding is slot 9.
        super(bindingComponent, root
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (com.live.videochat.ui.widgets.MineItemView) bindings[4]
                , (com.live.videochat.ui.widgets.MineItemView) bindings[8]
                , (com.live.videochat.ui.widgets.MineItemView) bindings[7]
                , (ProfileCardBinding) bindings[9]
                , (com.live.videochat.ui.widgets.MineItemView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.live.videochat.ui.widgets.PhoneBindingItemView) bindings[6]
                , (android.view.View) bindings[16]
                , (com.live.videochat.module.paymenthistory.TouchDispatchScrollView) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (com.live.videochat.ui.widgets.MineItemView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                );
        // Each view bound by expressions has its tag cleared once it is held in a field.
        this.itemAccount.setTag(null);
        this.itemWallet.setTag(null);
        this.itemSetting.setTag(null);
        // the included layout_user binding is contained by this one
        ViewDataBinding binding = this.layoutUser;
        if (binding != null) {
            // With the containing binding set, the include's rebind requests are forwarded up to
            // this binding instead of being scheduled on their own.
            binding.mContainingBinding = this;
        }
        this.itemHelp.setTag(null);
        // Slots 1, 6 and 3 are also stored here; phoneBindingItem and coinsLayout get click stubs
        // in executeBindings.
        this.userContainer = (View) bindings[1];
        this.phoneBindingItem = (View) bindings[6];
        this.coinsLayout = (FrameLayout) bindings[3];
        this.userContainer.setTag(null);
        this.phoneBindingItem.setTag(null);
        this.scrollView.setTag(null);
        this.coinsLayout.setTag(null);
        this.itemLogout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // The first pass binds everything: invalidateAll replaces the all-ones initial flags with
        // 0x8.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, which satisfies both the listener mask 0xc and
                // the profile mask 0x9 in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so it rebuilds its own views on the next pass.
        layoutUser.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (layoutUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ids other than 17 and 71 return false and change nothing; a value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 17: listener, 71: user profile
        if (17 == variableId) {
            setListener((ProfileActions) variable);
        }
        else if (71 == variableId) {
            setUserProfile((UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUserProfile(UserProfile UserProfile) {
        // Registers the profile as observed local field 0, so its change notifications come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, UserProfile);
        this.mUserProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 71 changed, then schedules a rebind.
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public final void setListener(ProfileActions Listener) {
        // The listener is not registered for observation, so only a fresh call here marks it dirty
        // (bit 0x4).
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user profile and 1 is the included user card binding; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile((UserProfile) object, fieldId);
            case 1 :
                return onChangeProfileBinding((ProfileCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserProfile(UserProfile UserProfile, int fieldId) {
        // Only field id 0 marks the profile dirty; changes reported for any other field id return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBinding(ProfileCardBinding ProfileBinding, int fieldId) {
        // Marks bit 0x2; executeBindings tests only the masks 0xc and 0x9, and reaches the
        // included binding through executeBindingsOn on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter called during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once keeps the whole pass working from one listener and
        // one profile.
        ProfileActions listener = mListener;
        UserProfile userProfile = mUserProfile;
        ActionClickThree mlistenerActionThreeAndroidViewViewOnClickListener = null;
        ActionClickFive mlistenerActionFiveAndroidViewViewOnClickListener = null;
        ActionClickFour mlistenerActionFourAndroidViewViewOnClickListener = null;
        ActionClickSeven mlistenerActionSevenAndroidViewViewOnClickListener = null;
        ActionClickOne mlistenerActionOneAndroidViewViewOnClickListener = null;
        ActionClickSix mlistenerActionSixAndroidViewViewOnClickListener = null;
        ActionClickTwo mlistenerActionTwoAndroidViewViewOnClickListener = null;

        // 0xc is listener (0x4) or invalidate all (0x8). With a listener, each cached stub is
        // created on first use and pointed at it; with no listener the locals stay null.
        if ((dirtyFlags & 0xcL) != 0 && listener != null) {
            mlistenerActionSevenAndroidViewViewOnClickListener = mListenerActionSevenAndroidViewViewOnClickListener;
            if (mlistenerActionSevenAndroidViewViewOnClickListener == null) {
                mlistenerActionSevenAndroidViewViewOnClickListener = new ActionClickSeven();
                mListenerActionSevenAndroidViewViewOnClickListener = mlistenerActionSevenAndroidViewViewOnClickListener;
            }
            mlistenerActionSevenAndroidViewViewOnClickListener.value = listener;
            mlistenerActionSixAndroidViewViewOnClickListener = mListenerActionSixAndroidViewViewOnClickListener;
            if (mlistenerActionSixAndroidViewViewOnClickListener == null) {
                mlistenerActionSixAndroidViewViewOnClickListener = new ActionClickSix();
                mListenerActionSixAndroidViewViewOnClickListener = mlistenerActionSixAndroidViewViewOnClickListener;
            }
            mlistenerActionSixAndroidViewViewOnClickListener.value = listener;
            mlistenerActionFiveAndroidViewViewOnClickListener = mListenerActionFiveAndroidViewViewOnClickListener;
            if (mlistenerActionFiveAndroidViewViewOnClickListener == null) {
                mlistenerActionFiveAndroidViewViewOnClickListener = new ActionClickFive();
                mListenerActionFiveAndroidViewViewOnClickListener = mlistenerActionFiveAndroidViewViewOnClickListener;
            }
            mlistenerActionFiveAndroidViewViewOnClickListener.value = listener;
            mlistenerActionFourAndroidViewViewOnClickListener = mListenerActionFourAndroidViewViewOnClickListener;
            if (mlistenerActionFourAndroidViewViewOnClickListener == null) {
                mlistenerActionFourAndroidViewViewOnClickListener = new ActionClickFour();
                mListenerActionFourAndroidViewViewOnClickListener = mlistenerActionFourAndroidViewViewOnClickListener;
            }
            mlistenerActionFourAndroidViewViewOnClickListener.value = listener;
            mlistenerActionThreeAndroidViewViewOnClickListener = mListenerActionThreeAndroidViewViewOnClickListener;
            if (mlistenerActionThreeAndroidViewViewOnClickListener == null) {
                mlistenerActionThreeAndroidViewViewOnClickListener = new ActionClickThree();
                mListenerActionThreeAndroidViewViewOnClickListener = mlistenerActionThreeAndroidViewViewOnClickListener;
            }
            mlistenerActionThreeAndroidViewViewOnClickListener.value = listener;
            mlistenerActionTwoAndroidViewViewOnClickListener = mListenerActionTwoAndroidViewViewOnClickListener;
            if (mlistenerActionTwoAndroidViewViewOnClickListener == null) {
                mlistenerActionTwoAndroidViewViewOnClickListener = new ActionClickTwo();
                mListenerActionTwoAndroidViewViewOnClickListener = mlistenerActionTwoAndroidViewViewOnClickListener;
            }
            mlistenerActionTwoAndroidViewViewOnClickListener.value = listener;
            mlistenerActionOneAndroidViewViewOnClickListener = mListenerActionOneAndroidViewViewOnClickListener;
            if (mlistenerActionOneAndroidViewViewOnClickListener == null) {
                mlistenerActionOneAndroidViewViewOnClickListener = new ActionClickOne();
                mListenerActionOneAndroidViewViewOnClickListener = mlistenerActionOneAndroidViewViewOnClickListener;
            }
            mlistenerActionOneAndroidViewViewOnClickListener.value = listener;
        }
        // Runs whenever the mask matches even with no listener, so a null listener sets every
        // click listener to null and clears the items' clicks. Example: setListener(p) leaves
        // flags 0x4, and 0x4 & 0xc = 0x4 so this block runs, while 0x4 & 0x9 = 0 skips the
        // profile.
        if ((dirtyFlags & 0xcL) != 0) {
            // Item to handler: account to onAccountClick, wallet to onPaymentHistoryClick, setting
            // to onSettingClick, help to onShare, phone binding to onInfoClick, coins to
            // onCoinsClick, logout to onVipClick.
            this.itemAccount.setOnClickListener(mlistenerActionThreeAndroidViewViewOnClickListener);
            this.itemWallet.setOnClickListener(mlistenerActionOneAndroidViewViewOnClickListener);
            this.itemSetting.setOnClickListener(mlistenerActionFiveAndroidViewViewOnClickListener);
            // The included card gets the listener itself rather than a stub.
            this.layoutUser.setListener(listener);
            this.itemHelp.setOnClickListener(mlistenerActionFourAndroidViewViewOnClickListener);
            this.phoneBindingItem.setOnClickListener(mlistenerActionSevenAndroidViewViewOnClickListener);
            this.coinsLayout.setOnClickListener(mlistenerActionSixAndroidViewViewOnClickListener);
            this.itemLogout.setOnClickListener(mlistenerActionTwoAndroidViewViewOnClickListener);
        }
        // 0x9 is profile (0x1) or invalidate all (0x8); a null profile is passed on as is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutUser.setUserProfile(userProfile);
        }
        // Runs the included binding's pending work within this pass, after it has received the new
        // listener and profile.
        executeBindingsOn(layoutUser);
    }
    // Listener Stub Implementations
    public static final class ActionClickOne implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings before the stub is attached to a view, and replaced when a new
         * listener arrives.
         */
        public ProfileActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPaymentHistoryClick();
        }
    }
    public static final class ActionClickTwo implements android.view.View.OnClickListener{
        public ProfileActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVipClick();
        }
    }
    public static final class ActionClickThree implements android.view.View.OnClickListener{
        public ProfileActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAccountClick();
        }
    }
    public static final class ActionClickFour implements android.view.View.OnClickListener{
        public ProfileActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShare();
        }
    }
    public static final class ActionClickFive implements android.view.View.OnClickListener{
        public ProfileActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingClick();
        }
    }
    public static final class ActionClickSix implements android.view.View.OnClickListener{
        public ProfileActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCoinsClick();
        }
    }
    public static final class ActionClickSeven implements android.view.View.OnClickListener{
        public ProfileActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInfoClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userProfile
        flag 1 (0x2L): layoutUser
        flag 2 (0x4L): listener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
