/*
 * Binds an incoming chat-invite row: the avatar with its badge, the invite token as the title, and
 * three touch targets. The avatar opens user details through the base adapter. The action button
 * and a long press on the whole row each hand the message to the adapter's item listener. If that
 * listener is null, the row still shows but those two gestures do nothing.
 */
package chat.invite;

import android.view.View;

import com.live.videochat.india.R;

import app.databinding.ItemCardBinding2;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.TokenMessage;

import adapter.ItemViewHolder;

public final class ChatInviteReceiverDelegate extends SpacedItemAdapter<TokenMessage, ItemCardBinding2> {

    @Override
    public final void bind(final ItemViewHolder<ItemCardBinding2> holder, final TokenMessage message) {
        super.bind(holder, message);
        setAvatarBadge(holder.binding.avatarImage);
        holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openUserDetail(it.getContext());
            }
        });
        holder.binding.titleText.setText(message.token);
        holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ItemClickListener listener = ChatInviteReceiverDelegate.this.listener;
                if (listener != null) {
                    listener.onItemLongClick(message, holder.itemView);
                }
            }
        });
        holder.binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                ItemClickListener listener = ChatInviteReceiverDelegate.this.listener;
                if (listener != null) {
                    listener.onItemClick(message, it);
                }

                // Returning false leaves the long press unconsumed, so Android may still deliver a
                // click to the row when the finger lifts.
                return false;
            }
        });
    }

    public ChatInviteReceiverDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_chat_invite;
    }
}
