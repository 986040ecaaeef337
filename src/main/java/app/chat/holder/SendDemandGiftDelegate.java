/*
 * Binds an outgoing demand-gift message into a chat row with the sender avatar taken from the
 * current user. It also sets up a send-state view driven by the adapter's listener. Tap,
 * long-press and bubble-image listeners are built fresh on each bind, so recycled rows drop the
 * previous message.
 */
package app.chat.holder;

import com.live.videochat.india.R;

import app.databinding.AbstractGiftMessageBinding;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.MessageDraft;

import app.format.GiftHelper;

import app.util3.ChatUtils;

import adapter.ItemViewHolder;
public final class SendDemandGiftDelegate extends SpacedItemAdapter<MessageDraft, AbstractGiftMessageBinding> {
    public SendDemandGiftDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_demand_gift;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(ItemViewHolder<AbstractGiftMessageBinding> holder, MessageDraft item) {
        super.bind(holder, item);
        // Only the send state uses the filled copy
        final MessageDraft filled = GiftHelper.fillGemPropInfo(item);
        holder.binding.setMessageState(item);
        // The current user is read again on every bind, so an avatar change shows on the next
        // rebind.
        holder.binding.setAvatarUrl(ChatUtils.getCurrentUser().getAvatarURL());
        // Passes the delegate's listener, which may be null, on to the send-state view.
        holder.binding.sendState.updateMessageState(filled, listener);
        holder.binding.container.setOnClickListener(new SendDemandGiftClickListener(this, item));
        holder.binding.container.setOnLongClickListener(new SendDemandGiftLongClickListener(this, item));
        holder.binding.bubbleImage.setOnClickListener(new SendDemandGiftAvatarClickListener(this));
    }

}
