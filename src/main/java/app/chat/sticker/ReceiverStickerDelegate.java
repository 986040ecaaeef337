/*
 * Binds received-sticker chat rows of KeyValueMessage items into the receiver sticker layout.
 * After the base binding, it wires the avatar to open user detail, forwards long presses on the
 * image, with the item, to the shared listener, and applies the avatar badge.
 */
package app.chat.sticker;

import com.live.videochat.india.R;

import app.databinding.AvatarBinding2;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.KeyValueMessage;

import adapter.ItemViewHolder;

public final class ReceiverStickerDelegate extends SpacedItemAdapter<KeyValueMessage, AvatarBinding2> {
    public ReceiverStickerDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getViewType() {
        // SenderStickerDelegate returns this same view type number.
        return 42;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.chat_item_receiver_sticker;
    }

    @Override
    public final void convert(ItemViewHolder<AvatarBinding2> holder, KeyValueMessage item) {
        super.convert(holder, item);
        holder.binding.avatarView.setOnClickListener(new ReceiverStickerClickListener(this));
        holder.binding.imageView.setOnLongClickListener(new ReceiverStickerLongClickListener(this, item));
        setAvatarBadge(holder.binding.avatarView);
    }
}
