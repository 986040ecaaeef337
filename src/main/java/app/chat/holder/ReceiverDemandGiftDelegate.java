/*
 * Binds a received demand-gift message into a chat row with the receiver demand-gift layout. It
 * wires tap and long-press listeners on the container and an avatar listener that needs no item.
 * Each bind builds fresh listener objects holding the current item, and setting them replaces the
 * old ones, so a recycled row never keeps the previous message.
 */
package app.chat.holder;

import com.live.videochat.india.R;

import app.databinding.AvatarItemBinding3;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.MessageDraft;

import app.format.GiftHelper;

import adapter.ItemViewHolder;
public final class ReceiverDemandGiftDelegate extends SpacedItemAdapter<MessageDraft, AvatarItemBinding3> {
    public ReceiverDemandGiftDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_demand_gift;
    }

    /**
     * Reports view type 0 whatever the item is.
     */
    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(ItemViewHolder<AvatarItemBinding3> holder, MessageDraft item) {
        super.bind(holder, item);
        // The filled copy is only shown; the listeners get the original item
        final MessageDraft filled = GiftHelper.fillGemPropInfo(item);
        holder.binding.setUserInfo(filled);
        holder.binding.container.setOnClickListener(new ReceiverDemandGiftClickListener(this, item));
        holder.binding.roundAvatar.setOnClickListener(new ReceiverDemandGiftAvatarClickListener(this));
        holder.binding.container.setOnLongClickListener(new ReceiverDemandGiftLongClickListener(this, item));
    }


}
