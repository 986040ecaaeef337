/*
 * Binds a received-gift message: the message becomes the binding's user, the name text is the
 * fixed received-gift string, and the cover image is the icon of the prop found from the message.
 */
package gift.chat.adapter;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.ImageLoader;

import app.databinding.UserProfileBinding;

import chat.message.UserStatusMessage;

import app.format.GiftHelper;

import app.prop.cache.PropResourceCache;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class ReceivedGiftBinder extends BaseItemAdapter<UserStatusMessage, UserProfileBinding> {

    @Override
    public final void bind(ItemViewHolder<UserProfileBinding> holder, UserStatusMessage item) {
        super.bind(holder, item);
        UserProfileBinding binding = holder.binding;
        binding.setUser(item);
        binding.setName(App.instance.getResources().getString(R.string.user_received_gift));
        // The message's userId field is passed as the prop id, and the resulting prop's icon path
        // is loaded through loadImageSafely.
        String replaceUrl = PropResourceCache.getIconPath(GiftHelper.findPropById(item.userId));
        ImageLoader.loadImageSafely(binding.coverView, replaceUrl);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_received_gift_item_view;
    }
}
