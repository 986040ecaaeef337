/*
 * Puts action messages into a received-message chat bubble using the jump layout. A long press
 * hands the message to the shared item listener, and a tap goes to a MessageClickListener of kind
 * 0, which opens the message's link.
 */
package app.chat.jump;

import com.live.videochat.india.R;

import app.databinding.ChatBubbleBinding;

import app.image2.ItemClickListener;

import chat.message.ActionMessage;

import adapter.ItemViewHolder;
import app.chat.list.SpacedItemAdapter;

public final class JumpMessageDelegate extends SpacedItemAdapter<ActionMessage, ChatBubbleBinding> {
    public JumpMessageDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_jump;
    }

    @Override
    public void convert(ItemViewHolder<ChatBubbleBinding> holder, ActionMessage message) {
        super.convert(holder, message);
        // In this bubble the avatar does nothing when tapped.
        holder.binding.avatarView.setOnClickListener(null);
        holder.binding.bubbleLayout.setOnLongClickListener(new JumpLongClickListener(this, message));
        // The trailing 0 selects the link-opening branch of MessageClickListener, and the context
        // passed in is the context of the bubble's own root view.
        holder.binding.bubbleLayout.setOnClickListener(new MessageClickListener(this, holder.binding != null ? holder.binding.getRoot().getContext() : null, message, 0));
        setAvatarBadge(holder.binding.avatarView);
    }

    @Override
    public int getItemType() {
        return 42;
    }
}
