/*
 * Binds received video call messages into the chat list: the base adapter does the shared binding,
 * then the icon, text and colour are chosen from the message's position code, and the avatar and
 * bubble get listeners. Avatar taps open the user's detail; bubble taps and long presses go to the
 * adapter's listener with the message.
 */
package chat.item.videocall;

import android.graphics.Color;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.TimeUtils;

import app.account.SessionManager;
import app.databinding.AbstractReceiverMessageBinding;
import app.image2.ItemClickListener;
import chat.message.PositionMessage;
import adapter.ItemViewHolder;
import app.chat.list.SpacedItemAdapter;

public final class ReceiveVideoCallItem extends SpacedItemAdapter<PositionMessage, AbstractReceiverMessageBinding> {
	@Override
	public int getViewType() {
		return 42;
	}

	@Override public int getLayoutId() {
		return R.layout.chat_item_receiver_video_call;
	}

	public ReceiveVideoCallItem(ItemClickListener listener) {
		super(listener);
	}

	@Override public void convert(ItemViewHolder<AbstractReceiverMessageBinding> holder, PositionMessage msg) {
		// Base binding runs first so the switch below overwrites the call-specific views.
		super.convert(holder, msg);
		// position: 0 connected, 1 and 2 missed, 3 rejected
		switch (msg.position) {
			case 1:
			case 2:
				holder.binding.videoImage.setImageResource(R.drawable.un_connection);
				holder.binding.receiverText.setText(holder.itemView.getContext().getResources().getString(R.string.missed_calls));
				holder.binding.receiverText.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.delete_conversation_bg_color));
				break;
			case 3:
				holder.binding.videoImage.setImageResource(R.drawable.video_time);
				holder.binding.receiverText.setText(App.instance.getResources().getString(R.string.call_rejected));
				holder.binding.receiverText.setTextColor(Color.BLACK);
				break;
			// Anchors see the message time in relative form; others see the connected label
			// directly followed by formatHms of msg.timeout, with no separator added here.
			case 0:
				holder.binding.videoImage.setImageResource(R.drawable.video_time);
				if (SessionManager.isAnchorLoggedIn()){
                    holder.binding.receiverText.setText(TimeUtils.formatRelativeDate(msg.time, TimeUtils.relativeFormatter));
				}else {
					holder.binding.receiverText.setText(holder.itemView.getContext().getResources().getString(R.string.connected) + TimeUtils.formatHms(msg.timeout));
				}
				holder.binding.receiverText.setTextColor(Color.BLACK);
		}
		// Listeners are created anew on each bind, replacing those from a recycled holder so
		// clicks report the message now shown.
		holder.binding.avatar.setOnClickListener(new ReceiveVideoCallAvatarClickListener(this));
		holder.binding.bubble.setOnLongClickListener(new ReceiveVideoCallLongClickListener(this, msg));
		holder.binding.bubble.setOnClickListener(new ReceiveVideoCallClickListener(this, msg));
	}


}
