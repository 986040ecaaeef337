/*
 * Binds ShareCardMessage items to the web-jump card layout: the avatar image comes from the
 * message url, the name from its description, the title from its cover, and the card root gets a
 * click listener. It reports view type 0 and runs the SpacedItemAdapter binding first.
 */
package app.chat.webjump;

import com.live.videochat.india.R;
import com.live.videochat.utility.ImageLoader;

import app.databinding.TitleAvatarBinding2;

import app.chat.entry.PromoClickListener;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.ShareCardMessage;

import adapter.ItemViewHolder;
public final class WebJumpViewBinder extends SpacedItemAdapter<ShareCardMessage, TitleAvatarBinding2> {

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_web_jump;
    }

    public WebJumpViewBinder(ItemClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public final void convert(ItemViewHolder<TitleAvatarBinding2> holder, ShareCardMessage message) {
        super.convert(holder, message);

        TitleAvatarBinding2 binding = holder.binding;
        if (binding != null) {
            ImageLoader.loadImageSafely(binding.avatarImage, message.url);

            binding.nameText.setText(message.description);
            binding.titleText.setText(message.cover);
        }
        // With a null binding neither the texts nor the click handling are set, and the row keeps
        // whatever it showed before.
        final TitleAvatarBinding2 realBinding = holder.binding;
        if (realBinding != null) {
            realBinding.mRoot.setOnClickListener(new PromoClickListener(message, realBinding, 4));
        }
    }
}
