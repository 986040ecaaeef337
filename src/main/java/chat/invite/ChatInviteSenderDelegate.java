/*
 * Binds an outgoing chat-invite row by passing the current user's avatar URL to the binding and
 * the invite token to the text view. A long press on the text hands the message to the adapter's
 * item listener when one is set. No other touch handling is attached here.
 */
package chat.invite;

import android.view.View;

import com.live.videochat.india.R;

import app.databinding.TextRoundedImageBinding;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.TokenMessage;

import adapter.ItemViewHolder;

import app.util3.ChatUtils;

public final class ChatInviteSenderDelegate extends SpacedItemAdapter<TokenMessage, TextRoundedImageBinding> {

    @Override
    public final void bind(final ItemViewHolder<TextRoundedImageBinding> holder, final TokenMessage message) {
        super.bind(holder, message);
        holder.binding.setText(ChatUtils.getCurrentUser().getAvatarURL());
        holder.binding.textView.setText(message.token);
        holder.binding.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                ItemClickListener listener = ChatInviteSenderDelegate.this.listener;
                if (listener != null) {
                    listener.onItemClick(message, v);
                }

                // Returning false leaves the long press unconsumed, so the framework may still
                // treat the release as a click.
                return false;
            }
        });
    }

    public ChatInviteSenderDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_chat_invite;
    }
}
