/*
 * Binds a sent sticker or emoji message by loading the image at the message's value into
 * badgeImage, using the sent emoji row layout; only the binding class, view and layout differ from
 * the received binder.
 */
package gift.chat.adapter;

import com.live.videochat.india.R;
import com.live.videochat.utility.ImageLoader;

import app.databinding.RoundedAvatarBinding3;

import chat.message.KeyValueMessage;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class SentEmojiBinder extends BaseItemAdapter<KeyValueMessage, RoundedAvatarBinding3> {

    @Override
    public final void bind(ItemViewHolder<RoundedAvatarBinding3> holder, KeyValueMessage item) {
        super.bind(holder, item);
        RoundedAvatarBinding3 binding = holder.binding;
        ImageLoader.loadImageSafely(binding.badgeImage, item.value);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_sent_emoji_item_view;
    }
}
