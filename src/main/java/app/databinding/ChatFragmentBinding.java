/*
 * Binds the chat screen layout. The constructor maps 24 view slots from the root, hands them to
 * MessageChatBinding2 and nests the feedback_tips include as a child binding. No variables are
 * bound here, so executeBindings only clears the dirty mask and forwards to the child. The child's
 * full-change notices and invalidateAll set bits in dirtyFlags, and hasPendingBindings reports
 * work if either this mask or the child has any.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.MessageChatRecycleView;
import com.live.videochat.module.chat.footer.MessageChatUserFooter;
import com.live.videochat.module.chat.footer.gift.MessageGiftsView;
import com.live.videochat.module.chat.footer.sticker.EmojisView;
import com.live.videochat.module.chat.header.MessageChatHeader;

public final class ChatFragmentBinding extends MessageChatBinding2 {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(24);
	@Nullable
	public static final SparseIntArray viewsWithIds;

	static {
		// The view in slot 1 hosts the include, and its binding is stored in slot 2; 24 is the
		// total slot count and must match the size passed to mapBindings.
		includes.setIncludes(1, new String[] { "feedback_tips" }, new int[] { 2 }, new int[] { R.layout.feedback_tips });

		// Maps each view id to its slot in the array that mapBindings returns; slots 0 to 2 are
		// the root, the include host and the include.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(net.garrimex.R.id.content, 3);
		viewsWithIds.put(R.id.recycle_view, 4);
		viewsWithIds.put(R.id.chat_footer, 5);
		viewsWithIds.put(R.id.cv_reply_list, 6);
		viewsWithIds.put(R.id.btn_reply_list, 7);
		viewsWithIds.put(R.id.cl_video_call, 8);
		viewsWithIds.put(R.id.iv_video_call_anim, 9);
		viewsWithIds.put(R.id.iv_video_call, 10);
		viewsWithIds.put(R.id.tv_video_call_price, 11);
		viewsWithIds.put(R.id.tip_container, 12);
		viewsWithIds.put(R.id.chat_header, 13);
		viewsWithIds.put(R.id.gift_sticker_content, 14);
		viewsWithIds.put(R.id.chat_gift, 15);
		viewsWithIds.put(R.id.chat_sticker, 16);
		viewsWithIds.put(R.id.recording_state_view, 17);
		viewsWithIds.put(R.id.gesture_view, 18);
		viewsWithIds.put(R.id.recordIconIv, 19);
		viewsWithIds.put(R.id.recordPromptTv, 20);
		viewsWithIds.put(R.id.count_down_view, 21);
		viewsWithIds.put(R.id.count_down_time, 22);
		viewsWithIds.put(R.id.webp_anim_view, 23);
	}

	/**
	 * Bit 0x1 marks a full change in the included binding and bit 0x2 a full invalidate; the
	 * constructor's invalidateAll replaces the all-ones start value with 2.
	 */
	public long dirtyFlags = -1L;

	public ChatFragmentBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24,
				ChatFragmentBinding.includes, ChatFragmentBinding.viewsWithIds));
	}

	private ChatFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order, so each cast must stay
		// paired with its slot from viewsWithIds; a wrong slot either throws ClassCastException or
		// wires the wrong view.
		super(bindingComponent, root, (TextView) bindings[7], (MessageChatUserFooter) bindings[5],
				(MessageGiftsView) bindings[15], (MessageChatHeader) bindings[13], (EmojisView) bindings[16],
				(ConstraintLayout) bindings[8], (ConstraintLayout) bindings[3], (TextView) bindings[22],
				(LinearLayout) bindings[21], (CardView) bindings[6], (LinearLayout) bindings[18],
				(FrameLayout) bindings[14], (ImageView) bindings[10], (LottieAnimationView) bindings[9],
				(ItemLinearTextBinding) bindings[2], (ImageView) bindings[19], (TextView) bindings[20],
				(FrameLayout) bindings[17], (MessageChatRecycleView) bindings[4], (FrameLayout) bindings[0],
				(ConstraintLayout) bindings[12], (TextView) bindings[11], (ImageView) bindings[23]);
		// Registers the included binding as contained in this one, so rebind requests it raises
		// are routed through this binding.
		setContainedBinding(this.itemBinding);
		((FrameLayout) bindings[1]).setTag(null);
		this.rootLayout.setTag(null);
		// Stores this binding on the root under the BindingTags.dataBinding key, so code holding
		// only the root view can get the binding back.
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Clearing under the lock means a change from another thread during the pass sets
			// fresh bits for the next pass instead of being lost.
			this.dirtyFlags = 0L;
		}
		// Runs the included binding's pass right away rather than leaving it to its own schedule.
		ViewDataBinding.executeBindingsOn(itemBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included layout counts as pending work for this binding too.
		if (itemBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		// The child is invalidated as well, because this binding's executeBindings drives the
		// child's pass.
		itemBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local field 0 is the included ItemLinearTextBinding; any other id returns false.
				return onChangeBinding1((ItemLinearTextBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeBinding1(ItemLinearTextBinding object, int fieldId) {
		// field id 0 stands for a change of all properties
		if (fieldId == 0) {
			synchronized (this) {
				// Returning true afterwards tells ViewDataBinding to schedule a rebind.
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id without storing the value.
		return true;
	}
}
