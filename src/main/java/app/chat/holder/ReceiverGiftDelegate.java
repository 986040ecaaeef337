/*
 * Binds a received gift message into a chat row using the receiver gift layout. Before the item
 * reaches the binding, it is replaced by GiftHelper's price-filled result. The shown user data and
 * both row listeners therefore work with the filled message, while the cover-view listener needs
 * no item.
 */
package app.chat.holder;

import com.live.videochat.india.R;

import app.databinding.UserProfileBinding2;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.UserStatusMessage;

import app.format.GiftHelper;

import adapter.ItemViewHolder;
public final class ReceiverGiftDelegate extends SpacedItemAdapter<UserStatusMessage, UserProfileBinding2> {
    public ReceiverGiftDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_gift;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(ItemViewHolder<UserProfileBinding2> holder, UserStatusMessage item) {
        super.bind(holder, item);
        // This reassignment comes after super.bind, so the parent bind saw the unfilled item.
        item = GiftHelper.fillPropPriceInfo(item);
        holder.binding.setUser(item);
        holder.binding.rootLayout.setOnClickListener(new ReceiverGiftClickListener(this, item));
        holder.binding.coverView.setOnClickListener(new ReceiverGiftAvatarClickListener(this));
        holder.binding.rootLayout.setOnLongClickListener(new ReceiverGiftLongClickListener(this, item));
    }

}
