/*
 * Binds the chat content layout: it maps 26 view slots from the inflated root, hands them to
 * ChatContentBaseBinding and drives the included status binding held in anchorStatusBinding. It
 * has no variables of its own, so its dirty bits only record that a pass is pending. A change
 * reported by the included binding sets 0x1 through onFieldChange and onChangeAnchorSms.
 * executeBindings clears the bits and forwards to the included binding. hasPendingBindings checks
 * both this binding and the included one.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.chat.footer.MessageChatAnchorFooter;
import com.live.videochat.module.chat.footer.gift.MessageGiftsView;
import com.live.videochat.module.chat.footer.sticker.EmojisView;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.FloatLayout;
import com.live.videochat.ui.widgets.HollowLayout;

import binding.support.BindingTagKeys;

public class ChatContentBinding extends ChatContentBaseBinding {

    /**
     * Declares 26 slots and says the view in slot 1 hosts one included layout,
     * layout_anchor_sms_status, whose binding is placed in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids take slots 3 to 25. Slots 0 and 1 have no id entry, and slot 2 is filled by the include.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, new String[]{"layout_anchor_sms_status"}, new int[]{2}, new int[]{R.layout.layout_anchor_sms_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_content, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.chat_footer, 5);
        sViewsWithIds.put(R.id.text_coin_count_anim, 6);
        sViewsWithIds.put(R.id.float_layout, 7);
        sViewsWithIds.put(R.id.chat_header, 8);
        sViewsWithIds.put(R.id.gift_sticker_content, 9);
        sViewsWithIds.put(R.id.chat_gift, 10);
        sViewsWithIds.put(R.id.chat_sticker, 11);
        sViewsWithIds.put(R.id.recording_state_view, 12);
        sViewsWithIds.put(R.id.gesture_view, 13);
        sViewsWithIds.put(R.id.recordIconIv, 14);
        sViewsWithIds.put(R.id.recordPromptTv, 15);
        sViewsWithIds.put(R.id.count_down_view, 16);
        sViewsWithIds.put(R.id.count_down_time, 17);
        sViewsWithIds.put(R.id.webp_anim_view, 18);
        sViewsWithIds.put(R.id.tv_garrimex, 19);
        sViewsWithIds.put(R.id.hollow_layout, 20);
        sViewsWithIds.put(R.id.anchor_point_translate, 21);
        sViewsWithIds.put(R.id.anchor_point_picture, 22);
        sViewsWithIds.put(R.id.request_gift, 23);
        sViewsWithIds.put(R.id.hollow_send_image, 24);
        sViewsWithIds.put(R.id.hollow_auto_translate, 25);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * construction finishes.
     */
    public long mDirtyFlags = -1L;

    public ChatContentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 26 must match the count given to sIncludes and cover the highest id slot, 25.
        // mapBindings fills the array once, and the private constructor reads it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * The field each view lands in is fixed by argument position against the base constructor's
     * parameter order, not by view id. Changing an index here, or reordering the base parameters,
     * moves views between fields. The 1 passed as localFieldCount is the single observed field,
     * index 0, that onFieldChange handles.
     */
    private ChatContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Space) bindings[22], (Space) bindings[21],
                (MessageChatAnchorFooter) bindings[5], (MessageGiftsView) bindings[10],
                (MessageChatHeader) bindings[8], (EmojisView) bindings[11], (RelativeLayout) bindings[1],
                (TextView) bindings[17], (LinearLayout) bindings[16], (FloatLayout) bindings[7], (LinearLayout) bindings[13],
                (FrameLayout) bindings[9], (LinearLayout) bindings[25], (HollowLayout) bindings[20], (LinearLayout) bindings[24],
                (RewardStatusBinding) bindings[2], (ImageView) bindings[14], (TextView) bindings[15],
                (FrameLayout) bindings[12], (MessageChatRecycleView) bindings[4], (LinearLayout) bindings[23],
                (FrameLayout) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[19], (ImageView) bindings[18]);
        // Slots 1 and 0 have no id entry in sViewsWithIds, and their plain tags are cleared once
        // mapping is done. The binding itself is then stored on the root under the
        // BindingTagKeys.dataBinding key.
        this.rootRelativeLayout.setTag(null);
        this.countDownFrame.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        // Schedules the first pass. This requires slot 2 to hold a RewardStatusBinding, because
        // invalidateAll calls that binding directly.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The same monitor guards every write to mDirtyFlags in invalidateAll and
        // onChangeAnchorSms, so a bit set there is not lost to a torn update.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // No view of this layout is set here. The only work is running the included binding's
        // pending bindings through the ViewDataBinding helper.
        executeBindingsOn(anchorStatusBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this binding's own invalidation bit, and onChangeAnchorSms sets 0x1, so the
            // two sources stay apart. mRoot clears both without checking which one was set.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full rebind covers both layouts.
        anchorStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts here as well, even when this binding's own
        // bits are zero.
        if (anchorStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int position, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int mask, Object changed, int row) {
        // mask is the local field index. Index 0 is the included binding, the only field counted
        // by the 1 given to the base constructor; any other index returns false.
        switch(mask) {
            case 0 :
                RewardStatusBinding statusBinding = (RewardStatusBinding) changed;
                return onChangeAnchorSms(row);
        }
        return false;
    }

    public final boolean onChangeAnchorSms(int row) {
        // Only row 0 marks this binding dirty. Any other row returns false and leaves the flags
        // untouched.
        if (row != 0) {
            return false;
        }
        synchronized(this) {
            // OR keeps any bit already set. For example, after invalidateAll the flags are 0x2,
            // and a row 0 change makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
}
