/*
 * Binds a live-call screen's layout to a LiveCallFragment. It sizes a few views from screen
 * dimensions, removes the state-list animators from eight action buttons, and wires a VIP chat
 * button to a click listener that opens an invite dialog. setFragment, or setVariable with id 8,
 * stores the fragment and sets dirty bit 1, while invalidateAll sets bit 2. executeBindings swaps
 * the bits out under the lock, then applies the one-time view setup only for bit 2 and sets the
 * listener for either bit. The listener is a cached instance that holds the current fragment.
 */
package app.databinding;

import binding.BindingTags;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.analytics3.EventTracker;
import app.format.ChatInviteDialogs;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.live.fragment.LiveCallFragment;
import com.live.videochat.module.live.fragment.VipChatInviteCallback;
import com.live.videochat.module.live.view.CountDownView;
import com.live.videochat.module.live.view.EmojisView;
import com.live.videochat.module.live.view.GiftsView;
import com.live.videochat.module.live.view.RechargeView;
import com.live.videochat.module.live.view.StickerView;
import com.live.videochat.module.live.view.TopupView;
import com.live.videochat.module.live.view.VideoChatInputView;
import com.live.videochat.support.mvvm.bindingadapter.ViewBindingAdapter;
import com.live.videochat.ui.widgets.FloatLayout;
import com.live.videochat.ui.widgets.PrivateChatView;
import com.live.videochat.ui.widgets.RippleBackground;
import com.live.videochat.ui.widgets.SwitchBox;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorImageView;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.ViewAnimUtils;
import android.widget.Space;

public final class VipChatBinding extends LiveRoomBinding {

    /**
     * Assigns slots 14 to 64 by view id; slots 0 to 13 do not appear in this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created once in executeBindings and then reused, with only its fragment reference replaced,
     * so repeated rebinds don't allocate a new listener.
     */
    public VipInviteClickListener clickListener;
    /**
     * Bit 1 marks a new fragment and bit 2 a full refresh. The value starts at -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.video_full, 14);
        viewIdMap.put(R.id.vip_chat_view, 15);
        viewIdMap.put(R.id.video_full_blur, 16);
        viewIdMap.put(R.id.video_replay_blur, 17);
        viewIdMap.put(R.id.video_full_mask, 18);
        viewIdMap.put(R.id.video_mask, 19);
        viewIdMap.put(R.id.ask_gift_view, 20);
        viewIdMap.put(R.id.ask_gift_text_view, 21);
        viewIdMap.put(R.id.ask_gift_send_view, 22);
        viewIdMap.put(R.id.ask_gift_image_view, 23);
        viewIdMap.put(R.id.video_widget, 24);
        viewIdMap.put(R.id.video_widget_mask, 25);
        viewIdMap.put(R.id.tv_current_time, 26);
        viewIdMap.put(R.id.top_view, 27);
        viewIdMap.put(R.id.top_bar, 28);
        viewIdMap.put(R.id.tv_blur, 29);
        viewIdMap.put(R.id.sb_blur, 30);
        viewIdMap.put(R.id.tv_blur_hint, 31);
        viewIdMap.put(R.id.view_space, 32);
        viewIdMap.put(R.id.tv_report_hint, 33);
        viewIdMap.put(R.id.space, 34);
        viewIdMap.put(R.id.hunting_count_down, 35);
        viewIdMap.put(R.id.hunting_end_time, 36);
        viewIdMap.put(R.id.remain_time_parent, 37);
        viewIdMap.put(R.id.remain_time, 38);
        viewIdMap.put(R.id.follow, 39);
        viewIdMap.put(R.id.queue, 40);
        viewIdMap.put(R.id.hunting_blur_tips, 41);
        viewIdMap.put(R.id.hunting_remove_fog, 42);
        viewIdMap.put(R.id.widgets_content, 43);
        viewIdMap.put(R.id.anim_container, 44);
        viewIdMap.put(R.id.float_layout, 45);
        viewIdMap.put(R.id.count_down_view, 46);
        viewIdMap.put(R.id.gifts_view, 47);
        viewIdMap.put(R.id.sticker_view, 48);
        viewIdMap.put(R.id.input_view, 49);
        viewIdMap.put(R.id.emoji_view, 50);
        viewIdMap.put(R.id.recharge_view, 51);
        viewIdMap.put(R.id.fl_gift_animator, 52);
        viewIdMap.put(R.id.iv_gift_animator, 53);
        viewIdMap.put(R.id.msg_error_self, 54);
        viewIdMap.put(R.id.ll_error_other, 55);
        viewIdMap.put(R.id.msg_error_other, 56);
        viewIdMap.put(R.id.remove_blur, 57);
        viewIdMap.put(R.id.cv_avatar, 58);
        viewIdMap.put(R.id.iv_avatar, 59);
        viewIdMap.put(R.id.iv_vip_ring, 60);
        viewIdMap.put(R.id.iv_vip, 61);
        viewIdMap.put(R.id.top_up_view, 62);
        viewIdMap.put(R.id.tv_skip, 63);
        viewIdMap.put(R.id.top_container, 64);
    }

    public VipChatBinding(DataBindingComponent bindingComponent, View view) {
        // 65 is the slot count, one past the highest id-mapped slot, 64.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 65, null, viewIdMap));
    }

    private VipChatBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the mapped views to LiveRoomBinding in its parameter order, which is not slot
        // order; slot 0, a ConstraintLayout, for example, sits in the middle of the list.
        super(bindingComponent, view, (FrameLayout) bindings[44], (ImageView) bindings[23], (TextView) bindings[22],
                (TextView) bindings[21], (FrameLayout) bindings[20], (CountDownView) bindings[46],
                (RippleBackground) bindings[58], (EmojisView) bindings[50], (FrameLayout) bindings[52],
                (FloatLayout) bindings[45], (ImageView) bindings[39], (GiftsView) bindings[47],
                (LinearLayout) bindings[41], (LinearLayout) bindings[35], (TextView) bindings[36],
                (TextView) bindings[42], (VideoChatInputView) bindings[49], (RoundedImageView) bindings[59],
                (StateAnimatorImageView) bindings[4], (StateAnimatorImageView) bindings[6],
                (StateAnimatorImageView) bindings[8], (StateAnimatorImageView) bindings[11],
                (ImageView) bindings[53], (StateAnimatorImageView) bindings[7],
                (StateAnimatorImageView) bindings[10], (StateAnimatorImageView) bindings[5],
                (StateAnimatorImageView) bindings[9], (ImageView) bindings[61], (ImageView) bindings[60],
                (LinearLayout) bindings[55], (LinearLayout) bindings[1], (TextView) bindings[56],
                (TextView) bindings[54], (RechargeView) bindings[51], (MessageChatRecycleView) bindings[2],
                (TextView) bindings[38], (FrameLayout) bindings[37], (TextView) bindings[57],
                (ConstraintLayout) bindings[0], (SwitchBox) bindings[30], (StickerView) bindings[48],
                (FrameLayout) bindings[64], (TopupView) bindings[62], (TextView) bindings[29],
                (TextView) bindings[31], (TextView) bindings[26], (TextView) bindings[13],
                (TextView) bindings[33], (TextView) bindings[63], (View) bindings[3],
                (FrameLayout) bindings[14], (View) bindings[18], (View) bindings[19],
                (FrameLayout) bindings[24], (View) bindings[25], (Space) bindings[32],
                (ImageView) bindings[12], (PrivateChatView) bindings[15], (LinearLayout) bindings[43]);
        // Stores slots 4 to 11 again, in slot order, as actionButton1 to actionButton8, the fields
        // executeBindings uses when clearing their animators.
        actionButton1 = (StateAnimatorImageView) bindings[4];
        actionButton2 = (StateAnimatorImageView) bindings[5];
        actionButton3 = (StateAnimatorImageView) bindings[6];
        actionButton4 = (StateAnimatorImageView) bindings[7];
        actionButton5 = (StateAnimatorImageView) bindings[8];
        actionButton6 = (StateAnimatorImageView) bindings[9];
        actionButton7 = (StateAnimatorImageView) bindings[10];
        actionButton8 = (StateAnimatorImageView) bindings[11];
        // The other tagged views of fragment_live, the ones the sizes and the VIP chat click bind.
        contentLayout = callingContainer;
        // Like the line above, each assignment reads a superclass field that the super call
        // filled, so this block must stay after that call.
        widthScaledView = llFollow;
        heightScaledView = messageRecyclerView;
        bottomMask = bottomDivider;
        vipChatButton = ivWallet;
        maxWidthText = tvWalletDiscount;
        // Clears the tags of the views this class updates; by this point the views have been found
        // and stored in fields.
        actionButton1.setTag(null);
        actionButton2.setTag(null);
        actionButton3.setTag(null);
        actionButton4.setTag(null);
        actionButton5.setTag(null);
        actionButton6.setTag(null);
        actionButton7.setTag(null);
        actionButton8.setTag(null);
        heightScaledView.setTag(null);
        widthScaledView.setTag(null);
        contentLayout.setTag(null);
        maxWidthText.setTag(null);
        bottomMask.setTag(null);
        vipChatButton.setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key, so it can be
        // looked up from the view.
        view.setTag(BindingTags.dataBinding, this);
        // Schedules the first pass with only the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and zeroed together under the lock, so a setter that runs meanwhile
        // either lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LiveCallFragment fragment = this.fragment;
        VipInviteClickListener listener = null;
        // A null fragment leaves the listener null, so the button's click listener is removed even
        // though a cached instance still exists.
        if ((flags & 3) != 0 && fragment != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new VipInviteClickListener();
                clickListener = listener;
            }
            // Points the cached listener at the newest fragment: on a rebind after setFragment(b),
            // the same instance now calls into b.
            listener.fragment = fragment;
        }
        // Runs only on a full refresh (bit 2), that is on the first pass and after invalidateAll,
        // and not when only the fragment changes. Example: after a completed pass, setFragment
        // leaves the flags at 1, and 1 & 2 is zero, so the sizes stay as they were.
        if ((flags & 2) != 0) {
            ArgbEvaluator evaluator = ViewAnimUtils.argbEvaluator;
            // Passing null removes any state-list animator from each of the eight action buttons.
            actionButton1.setStateListAnimatorCompat(null);
            actionButton2.setStateListAnimatorCompat(null);
            actionButton3.setStateListAnimatorCompat(null);
            actionButton4.setStateListAnimatorCompat(null);
            actionButton5.setStateListAnimatorCompat(null);
            actionButton6.setStateListAnimatorCompat(null);
            actionButton7.setStateListAnimatorCompat(null);
            actionButton8.setStateListAnimatorCompat(null);
            // The heights and widths come from UIHelper at the moment this runs, so they stay
            // fixed until the next full refresh.
            ViewBindingAdapter.setLayoutHeight(heightScaledView, UIHelper.getScreenHeight(0.3f));
            ViewBindingAdapter.setLayoutWidth(widthScaledView, UIHelper.getScreenWidth(0.7f));
            maxWidthText.setMaxWidth(UIHelper.getScreenHalfWidth());
            ViewBindingAdapter.setLayoutHeight(bottomMask, UIHelper.getVideoBottomMaskHeight());
        }
        // Mask 3 matches either bit, so a fragment change and a full refresh both reapply the
        // listener.
        if ((flags & 3) != 0) {
            vipChatButton.setOnClickListener(listener);
        }
    }

    @Override
    public final void setFragment(LiveCallFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 8 is the same variable id that setVariable accepts.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, replacing the constructor's -1; executeBindings treats it as a
            // full refresh that also matches mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids other than 8 are refused and return false; for id 8, a value that is not a
        // LiveCallFragment fails the cast with a ClassCastException.
        if (8 != variableId) {
            return false;
        }
        setFragment((LiveCallFragment) value);
        return true;
    }

    /**
     * Click handler for the VIP chat button; executeBindings sets its fragment field before
     * installing it on the button.
     */
    public static final class VipInviteClickListener implements View.OnClickListener {
        public LiveCallFragment fragment;

        @Override
        public void onClick(View view) {
            LiveCallFragment liveFragment = fragment;
            // Does nothing while the fragment has no call sid; TextUtils.isEmpty treats null and
            // an empty string alike.
            if (!TextUtils.isEmpty(liveFragment.getCallSid())) {
                // Reports the click before any dialog work, so the event is sent even when no
                // dialog is shown.
                EventTracker.reportTargetEvent("event_vip_chat_click", liveFragment.contactId, liveFragment.source);
                // Builds the invite dialog only once and keeps it in pendingDialog, so later
                // clicks reuse it.
                if (liveFragment.pendingDialog == null) {
                    FragmentActivity activity = liveFragment.getActivity();
                    int callMode = liveFragment.getCallMode();
                    String source = liveFragment.source;
                    liveFragment.getRejectMessage();
                    // If showInviteDialog returns null, pendingDialog stays null, nothing is shown
                    // below, and the next click tries to build the dialog again.
                    liveFragment.pendingDialog = ChatInviteDialogs.showInviteDialog(activity, callMode, liveFragment.contactId, source, new VipChatInviteCallback(liveFragment), liveFragment.maxCoins);
                }
                Dialog dialog = liveFragment.pendingDialog;
                // The show event is reported only when a dialog exists and show() has been called
                // on it.
                if (dialog != null) {
                    dialog.show();
                    EventTracker.reportTargetEvent("event_vip_chat_invite_dialog_show", liveFragment.contactId, liveFragment.source);
                }
            }
        }
    }
}
