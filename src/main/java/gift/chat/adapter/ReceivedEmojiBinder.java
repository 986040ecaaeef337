/*
 * Binds a received sticker or emoji message by loading the image at the message's value into the
 * icon view, using the layout for received emoji rows.
 */
package gift.chat.adapter;

import com.live.videochat.india.R;
import com.live.videochat.utility.ImageLoader;

import app.databinding.RoundedAvatarBinding2;

import chat.message.KeyValueMessage;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class ReceivedEmojiBinder extends BaseItemAdapter<KeyValueMessage, RoundedAvatarBinding2> {

    @Override
    public final void bind(ItemViewHolder<RoundedAvatarBinding2> holder, KeyValueMessage item) {
        super.bind(holder, item);
        RoundedAvatarBinding2 binding = holder.binding;

        ImageLoader.loadImageSafely(binding.icon, item.value);
    }

    @Override
    public final int getViewType() {
        // Each of the four binders in this package returns 0 here.
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_received_emoji_item_view;
    }
}
