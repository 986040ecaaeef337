/*
 * Binds sent-sticker chat rows of KeyValueMessage items. After the base binding, it sets the
 * current user's avatar URL as the binding's text, refreshes the send-state view with the item and
 * listener, and wires avatar clicks to entity detail and long presses on the image to the
 * listener.
 */
package app.chat.sticker;

import com.live.videochat.india.R;

import app.databinding.SendStateBinding;

import app.image2.ItemClickListener;

import app.util3.ChatUtils;

import app.chat.list.SpacedItemAdapter;

import chat.message.KeyValueMessage;

import adapter.ItemViewHolder;

public final class SenderStickerDelegate extends SpacedItemAdapter<KeyValueMessage, SendStateBinding> {
    public SenderStickerDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getViewType() {
        // ReceiverStickerDelegate returns this same view type number.
        return 42;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.chat_item_send_sticker;
    }

    @Override
    public final void convert(ItemViewHolder<SendStateBinding> holder, KeyValueMessage item) {
        super.convert(holder, item);
        holder.binding.setText(ChatUtils.getCurrentUser().getAvatarURL());
        holder.binding.sendStateView.updateMessageState(item, listener);
        holder.binding.avatarView.setOnClickListener(new SenderStickerClickListener(this));
        holder.binding.imageView.setOnLongClickListener(new SenderStickerLongClickListener(this, item));
    }
}
