/*
 * Binds a received video-call record into its row. The record's index picks the icon, label and
 * text colour. The avatar and content area then get fresh listeners that route taps back through
 * this holder to its host. The row reports item type 43, the same number the sender and violation
 * holders return.
 */
package app.chat.call.video.items;

import app.account.SessionManager;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.ReplyState;
import app.databinding2.ReceiverVideoCallBinding;
import app.adapter.BindingHolder;
import app.util.TimeFormatter;

import android.graphics.Color;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class ReceiverVideoCallDelegate extends BaseMessageHolder<ReplyState, ReceiverVideoCallBinding> {
    public ReceiverVideoCallDelegate(MenuItemActionListener delegate) {
        super(delegate);
    }

    @Override
    public void bind(BindingHolder<ReceiverVideoCallBinding> holder, ReplyState message) {
        super.bind(holder, message);
        // 0: connected, 1 and 2: missed, 3: rejected
        switch (message.index) {
            case 3:
                holder.binding.iconView.setImageResource(R.drawable.video_time);
                holder.binding.messageText.setText(App.instance.getResources().getString(R.string.call_rejected));
                holder.binding.messageText.setTextColor(Color.BLACK);
                break;
            case 1:
            case 2:
                holder.binding.iconView.setImageResource(R.drawable.un_connection);
                holder.binding.messageText.setText(holder.itemView.getContext().getResources().getString(R.string.missed_calls));
                holder.binding.messageText.setTextColor(holder.binding.rootLayout.getContext().getResources().getColor(R.color.delete_conversation_bg_color));
                break;
            case 0:
                holder.binding.iconView.setImageResource(R.drawable.video_time);
                // If the current user is an anchor, the text is packetId run through
                // formatRelative with the date-time formatter. Otherwise it is the connected label
                // followed by formatHms of timestamp.
                if (SessionManager.isCurrentUserAnchor()) {
                    holder.binding.messageText.setText(TimeFormatter.formatRelative(message.packetId, TimeFormatter.dateTimeFormatter));
                } else {
                    holder.binding.messageText.setText(holder.itemView.getContext().getResources().getString(R.string.connected) + TimeFormatter.formatHms( message.timestamp));
                }
                holder.binding.messageText.setTextColor(Color.BLACK);
                break;
        }

        // New listeners are built on every bind, and each holds this row's message, so a recycled
        // row never keeps the previous message's handlers.
        holder.binding.avatarView.setOnClickListener(new ReceiverVideoCallContextClickListener(this));
        holder.binding.contentLayout.setOnLongClickListener(new ReceiverVideoCallItemLongClickListener(this, message));
        holder.binding.contentLayout.setOnClickListener(new ReceiverVideoCallItemClickListener(this, message));
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_video_call;
    }

    @Override
    public int getItemType() {
        return 43;
    }
}
