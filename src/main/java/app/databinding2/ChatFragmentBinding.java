/*
 * Binds the chat screen layout. The static tables tell the library's view mapping which of 24
 * slots each view and the one included layout goes into, and the private constructor hands those
 * slots to the base class in a fixed order. Pending work is tracked in the bit mask mDirtyFlags
 * under synchronized(this). The only binding work is forwarding rebinds to the included
 * userStatusBinding, which also counts when checking for pending bindings.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class ChatFragmentBinding extends ChatUserBaseBinding  {

    @Nullable public static final IncludedLayouts INCLUDES;
    @Nullable public static final SparseIntArray VIEW_IDS;
    static {
        // 24 matches the slot count given to mapBindings; the entry says the view in slot 1 holds
        // an include of feedback_tips, whose binding is stored in slot 2.
        INCLUDES = new IncludedLayouts(24);
        INCLUDES.setIncludes(1, 
            new String[] {"feedback_tips"},
            new int[] {2},
            new int[] {R.layout.feedback_tips});
        // Fixes slots 3 to 23 by view id; slots 0 to 2 (root, messageFeedback and the include) are
        // placed by the mapping step and INCLUDES.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content, 3);
        VIEW_IDS.put(R.id.recycle_view, 4);
        VIEW_IDS.put(R.id.chat_footer, 5);
        VIEW_IDS.put(R.id.cv_reply_list, 6);
        VIEW_IDS.put(R.id.btn_reply_list, 7);
        VIEW_IDS.put(R.id.cl_video_call, 8);
        VIEW_IDS.put(R.id.iv_video_call_anim, 9);
        VIEW_IDS.put(R.id.iv_video_call, 10);
        VIEW_IDS.put(R.id.tv_video_call_price, 11);
        VIEW_IDS.put(R.id.tip_container, 12);
        VIEW_IDS.put(R.id.chat_header, 13);
        VIEW_IDS.put(R.id.gift_sticker_content, 14);
        VIEW_IDS.put(R.id.chat_gift, 15);
        VIEW_IDS.put(R.id.chat_sticker, 16);
        VIEW_IDS.put(R.id.recording_state_view, 17);
        VIEW_IDS.put(R.id.gesture_view, 18);
        VIEW_IDS.put(R.id.recordIconIv, 19);
        VIEW_IDS.put(R.id.recordPromptTv, 20);
        VIEW_IDS.put(R.id.count_down_view, 21);
        VIEW_IDS.put(R.id.count_down_time, 22);
        VIEW_IDS.put(R.id.webp_anim_view, 23);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout messageFeedback;
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ChatFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 24-entry array indexed by the slots above,
        // which the private constructor splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
    }
    private ChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, handled as id 0 in onFieldChange; each cast
        // must match the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.live.videochat.module.chat.footer.MessageChatUserFooter) bindings[5]
            , (com.live.videochat.module.chat.footer.gift.MessageGiftsView) bindings[15]
            , (com.live.videochat.module.chat.header.MessageChatHeader) bindings[13]
            , (com.live.videochat.module.chat.footer.sticker.EmojisView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (FeedbackBinding2) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[17]
            , (com.live.videochat.module.chat.content.MessageChatRecycleView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            );
        // initialize views
        this.messageFeedback = (android.widget.FrameLayout) bindings[1];
        // The mapping step found these views by their tags; those tags are cleared now that the
        // views are held in fields.
        this.messageFeedback.setTag(null);
        this.overlayLayout.setTag(null);
        // Stores this binding on the root view under BindingTagKeys.dataBinding, so code holding
        // only the view can get the binding back.
        root.setTag(BindingTagKeys.dataBinding, this);
        // Marks everything dirty and schedules the first pass, so the included layout binds
        // without any setter call.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserStatusBinding(fieldId);
        }
        return false;
    }
    public final boolean onChangeUserStatusBinding(int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and reports a change; any other field id returns false,
            // so no rebind is requested for it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, and invalidates the included binding too
                // before scheduling the pass.
                mDirtyFlags = 0x2L;
        }
        userStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, since no view here depends on it; the only
            // work is running the included binding's pending pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(userStatusBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        // Accepts every variable id without storing anything and always reports success.
        return true;
    }
}
