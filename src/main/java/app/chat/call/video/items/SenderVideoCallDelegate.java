/*
 * Binds a sent video-call record into its row. Listeners for the avatar and bubble are attached
 * first, then the record's index picks the status text, and finally the avatar is set from the
 * current session. Unlike the received row, there is no icon or colour change and no case for
 * index 3.
 */
package app.chat.call.video.items;

import app.account.SessionManager;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.ReplyState;
import app.databinding2.AvatarBubbleBaseBinding;
import app.adapter.BindingHolder;
import app.util.TimeFormatter;

import app.session.UserSession;

import com.live.videochat.india.R;

public class SenderVideoCallDelegate extends BaseMessageHolder<ReplyState, AvatarBubbleBaseBinding> {

    public SenderVideoCallDelegate(MenuItemActionListener delegate) {
        super(delegate);
    }

    @Override
    public void bind(BindingHolder<AvatarBubbleBaseBinding> holder, ReplyState message) {
        super.bind(holder, message);
        holder.binding.avatarImage.setOnClickListener(new SenderVideoCallContextClickListener(this));
        holder.binding.bubbleLayout.setOnClickListener( new SenderVideoCallItemClickListener(this, message));
        holder.binding.bubbleLayout.setOnLongClickListener(new SenderVideoCallItemLongClickListener(this, message));
        // Index 3, or any value outside 0 to 2, leaves nameText as the recycled row last had it.
        switch (message.index) {
            case 2:
                holder.binding.nameText.setText(holder.itemView.getContext().getResources().getString(R.string.no_answer));
                break;
            case 1:
                holder.binding.nameText.setText(holder.itemView.getContext().getResources().getString(R.string.canceled));
                break;
            case 0:
                // Case 0 matches the received row. Anchors see packetId run through
                // formatRelative, and others see the connected label plus formatHms of timestamp.
                if (SessionManager.isCurrentUserAnchor()) {
                    holder.binding.nameText.setText( TimeFormatter.formatRelative(message.packetId, TimeFormatter.dateTimeFormatter));
                } else {
                    holder.binding.nameText.setText(holder.itemView.getContext().getResources().getString(R.string.connected)+TimeFormatter.formatHms( message.timestamp));
                }
                break;
        }
        // The avatar URL comes from the UserSession singleton, not from the message.
        holder.binding.setAvatarUrl(UserSession.getInstance().getAvatarURL());
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_video_call;
    }

    @Override
    public int getItemType() {
        return 43;
    }

}
