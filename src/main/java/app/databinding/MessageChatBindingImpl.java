/*
 * Binds a layout that has no variables of its own, so its only binding work is keeping an included
 * RewardStatusBindingImpl in step. mapBindings fills twenty-six slots: slot 0 is the root
 * FrameLayout, slot 1 a RelativeLayout, slot 2 the included binding, and slots 3 to 25 views found
 * by id. The constructor links the child back to this binding, and invalidateAll and
 * executeBindings forward to it. hasPendingBindings also reports the child's state. A change the
 * child reports through field slot 0 sets bit 0x1 and leads to another pass.
 */
package app.databinding;

import app.databinding2.RewardStatusBindingImpl;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.chat.footer.MessageChatAnchorFooter;
import com.live.videochat.module.chat.footer.gift.MessageGiftsView;
import com.live.videochat.module.chat.footer.sticker.EmojisView;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.FloatLayout;
import com.live.videochat.ui.widgets.HollowLayout;

public final class MessageChatBindingImpl extends MessageChatBinding {

    /**
     * Sized to the same twenty-six slots passed to mapBindings, and the count must cover every
     * slot index used in the tables below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 holds one include, stored in slot 2 and inflated from
        // layout_anchor_sms_status. mapBindings turns it into the RewardStatusBindingImpl handed to the
        // superclass.
        MessageChatBindingImpl.sIncludes.setIncludes(1, new String[] {"layout_anchor_sms_status"}, new int[] {2}, new int[] {R.layout.layout_anchor_sms_status});
        sViewsWithIds = new SparseIntArray();
        MessageChatBindingImpl.sViewsWithIds.put(R.id.root_content, 3);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.recycle_view, 4);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.chat_footer, 5);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.text_coin_count_anim, 6);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.float_layout, 7);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.chat_header, 8);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.gift_sticker_content, 9);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.chat_gift, 10);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.chat_sticker, 11);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.recording_state_view, 12);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.gesture_view, 13);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.recordIconIv, 14);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.recordPromptTv, 15);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.count_down_view, 16);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.count_down_time, 17);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.webp_anim_view, 18);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.tv_garrimex, 19);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.hollow_layout, 20);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.anchor_point_translate, 21);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.anchor_point_picture, 22);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.request_gift, 23);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.hollow_send_image, 24);
        MessageChatBindingImpl.sViewsWithIds.put(R.id.hollow_auto_translate, 25);
    }
    /**
     * Holds 0x1 after the included binding reports a change and 0x2 after invalidateAll, and is
     * guarded by this object's monitor.
     */
    public long pendingFlags;

    public MessageChatBindingImpl(DataBindingComponent pBindingComponent, View pView) {
        this(pBindingComponent, pView, ViewDataBinding.mapBindings(pBindingComponent, pView, 26, MessageChatBindingImpl.sIncludes, MessageChatBindingImpl.sViewsWithIds));
    }

    private MessageChatBindingImpl(DataBindingComponent pBindingComponent, View pView, Object[] bindings) {
        // Each cast must match the view type at that slot in the inflated layout, or
        // ClassCastException is thrown here. Slots 1 and 2 are the RelativeLayout and the included
        // binding.
        super(pBindingComponent, pView, (MessageChatAnchorFooter) bindings[5], (MessageGiftsView) bindings[10], (MessageChatHeader) bindings[8], (EmojisView) bindings[11], (RelativeLayout) bindings[1], (TextView) bindings[17], (LinearLayout) bindings[16], (FloatLayout) bindings[7], (LinearLayout) bindings[13], (FrameLayout) bindings[9], (HollowLayout) bindings[20], (RewardStatusBindingImpl) bindings[2], (ImageView) bindings[14], (TextView) bindings[15], (FrameLayout) bindings[12], (MessageChatRecycleView) bindings[4], (FrameLayout) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[19], (ImageView) bindings[18]);
        this.rootContainer = (FrameLayout) bindings[0];
        // root_content and the included layout_anchor_sms_status, as the base holds them
        this.contentRoot = this.inputContainer;
        this.anchorSms = this.toolbarBinding;
        this.pendingFlags = -1L;
        this.contentRoot.setTag(null);
        ViewDataBinding includedBinding = this.anchorSms;
        if (includedBinding != null) {
            // With this link set, a requestRebind from the child is routed up to this binding, so
            // the whole tree rebinds in one pass.
            includedBinding.mContainingBinding = this;
        }
        this.rootContainer.setTag(null);
        pView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // The included binding runs its own pending work here. Apart from clearing the flags, this
        // call is all a pass does, whichever bits were set.
        executeBindingsOn(this.anchorSms);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // Even when this binding is clean, a dirty child keeps the answer true, so a caller
        // waiting for this to turn false also waits for the child.
        if (this.anchorSms.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x2L;
        }

        // The child is invalidated first so that the pass requested next finds it dirty and
        // rebinds it too.
        this.anchorSms.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object object, int index) {
        // Field slot 0 is the included RewardStatusBindingImpl. Reports for any other slot are ignored.
        switch(variableId) {
            case 0:
                return this.onFieldChangeAnchorSms((RewardStatusBindingImpl) object, index);
        }
        return false;
    }

    private boolean onFieldChangeAnchorSms(RewardStatusBindingImpl pSmsStatusBinding, int index) {
        // Only index 0 is handled: it sets 0x1 and returns true, which tells the library a rebind
        // is needed. Any other index returns false and schedules nothing.
        switch(index) {
            case 0:
                synchronized (this) {
                    this.pendingFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}
