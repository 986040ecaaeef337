/*
 * Binds a sent-gift message by setting the fixed sent-gift string as the title and loading the
 * icon of the prop looked up from the message. Unlike the received binder, it does not set the
 * message on the binding.
 */
package gift.chat.adapter;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.ImageLoader;

import app.databinding.TitleAvatarBinding;

import chat.message.UserStatusMessage;

import app.format.GiftHelper;

import app.prop.cache.PropResourceCache;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class SentGiftBinder extends BaseItemAdapter<UserStatusMessage, TitleAvatarBinding> {
    @Override
    public final void bind(ItemViewHolder<TitleAvatarBinding> holder, UserStatusMessage item) {
        super.bind(holder, item);
        TitleAvatarBinding binding = holder.binding;
        binding.setTitle(App.instance.getResources().getString(R.string.user_send_gift));
        // The message's userId serves as the prop id for the lookup.
        String replaceUrl = PropResourceCache.getIconPath(GiftHelper.findPropById(item.userId));
        ImageLoader.loadImageSafely(binding.icon, replaceUrl);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_sent_gift_item_view;
    }
}
