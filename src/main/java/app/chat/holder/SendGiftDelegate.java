/*
 * Binds an outgoing gift message into a chat row using the send-gift layout and the current user's
 * avatar. The price-filled result from GiftHelper drives the displayed gift info and the
 * long-press listener. The send-state view and the tap listener receive the item exactly as passed
 * in.
 */
package app.chat.holder;

import com.live.videochat.india.R;

import app.databinding.AbstractGiftCardBinding;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.UserStatusMessage;

import app.format.GiftHelper;

import app.util3.ChatUtils;

import adapter.ItemViewHolder;
public final class SendGiftDelegate extends SpacedItemAdapter<UserStatusMessage, AbstractGiftCardBinding> {
    public SendGiftDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_gift;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(ItemViewHolder<AbstractGiftCardBinding> holder, UserStatusMessage item) {
        super.bind(holder, item);
        final UserStatusMessage copy = GiftHelper.fillPropPriceInfo(item);
        holder.binding.setGiftInfo(copy);
        holder.binding.setAvatarUrl(ChatUtils.getCurrentUser().getAvatarURL());
        // Passes the delegate's listener, which may be null, on to the send-state view together
        // with the unfilled item.
        holder.binding.sendState.updateMessageState(item, listener);
        holder.binding.container.setOnClickListener(new SendGiftClickListener(this, item));
        holder.binding.container.setOnLongClickListener(new SendGiftLongClickListener(this, copy));
        holder.binding.bubbleImage.setOnClickListener(new SendGiftAvatarClickListener(this));
    }

}
