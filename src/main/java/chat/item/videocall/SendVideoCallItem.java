/*
 * Binds sent video call messages: after the base binding it wires the avatar to the entity detail
 * and the row to the listener for taps and long presses, sets the status text from the position
 * code, and shows the current user's avatar URL.
 */
package chat.item.videocall;

import com.live.videochat.india.R;
import com.live.videochat.utility.TimeUtils;

import app.account.SessionManager;
import app.databinding.TextImageLinearBinding;
import app.image2.ItemClickListener;
import app.util3.ChatUtils;
import chat.message.PositionMessage;
import adapter.ItemViewHolder;
import app.chat.list.SpacedItemAdapter;

public final class SendVideoCallItem extends SpacedItemAdapter<PositionMessage, TextImageLinearBinding> {

	public SendVideoCallItem(ItemClickListener clickListener) {
		super(clickListener);
	}

	@Override public int getViewType() {
		return 42;
	}

	@Override public int getLayoutId() {
		return R.layout.chat_item_send_video_call;
	}

	@Override public void convert(ItemViewHolder<TextImageLinearBinding> holder, PositionMessage msg) {
		super.convert(holder, msg);
		// Listeners are recreated per bind so a recycled row carries the message now bound.
		holder.binding.roundedImageView.setOnClickListener(new SendVideoCallAvatarClickListener(this));
		holder.binding.linearLayout.setOnClickListener(new SendVideoCallClickListener(this, msg));
		holder.binding.linearLayout.setOnLongClickListener(new SendVideoCallLongClickListener(this, msg));
		// position: 0 connected, 1 canceled, 2 no answer
		switch (msg.position) {
			case 1:
				holder.binding.textView.setText(holder.itemView.getContext().getResources().getString(R.string.canceled));
				break;
			case 2:
				holder.binding.textView.setText(holder.itemView.getContext().getResources().getString(R.string.no_answer));
				break;
			// Anchors see the message time in relative form; others see the connected label
			// followed by formatHms of msg.timeout.
			case 0:
				if (SessionManager.isAnchorLoggedIn()) {
                    holder.binding.textView.setText(TimeUtils.formatRelativeDate(msg.time, TimeUtils.relativeFormatter));
				} else {
					holder.binding.textView.setText(holder.itemView.getContext().getResources().getString(R.string.connected) + TimeUtils.formatHms(msg.timeout));
				}
		}
		// The avatar comes from the current user, not from the message.
		holder.binding.setText(ChatUtils.getCurrentUser().getAvatarURL());
	}


}
