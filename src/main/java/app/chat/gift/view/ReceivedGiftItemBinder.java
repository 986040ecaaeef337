/*
 * Binds a GiftChatMessage to the received-gift item layout. The message is set on the binding, the
 * title is a fixed string, and the icon is found from the gift's propId.
 */
package app.chat.gift.view;

import app.chat.message.model2.GiftChatMessage;
import app.databinding2.UserAvatarBinding;
import app.live.call.callback.AppUtils;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.wordfilter.gift.GiftResourceManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ReceivedGiftItemBinder extends ItemBinder<GiftChatMessage, UserAvatarBinding> {

    @Override
    public int getViewType() {
        // View type 0. bindItem also passes this value as the data-binding variable id when it
        // sets the item.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_received_gift_item_view;
    }

    @Override
    public void bindItem(BindingHolder<UserAvatarBinding> holder, GiftChatMessage item) {
        // Pending bindings are flushed right after the generic variable is set. The typed setters
        // below then schedule another binding pass.
        holder.binding.setVariable(getViewType(), item);
        holder.binding.executePendingBindings();
        UserAvatarBinding binding = holder.binding;
        binding.setItem(item);

        binding.setTitle(App.instance.getResources().getString(R.string.user_received_gift));

        // The propId is resolved to a gift definition and then to its icon path, which is loaded
        // into iconView.
        String iconPath = GiftResourceManager.getIconPath(AppUtils.findPropById(item.propId));
        ImageBindingAdapter.loadImageSafely(binding.iconView, iconPath);
    }
}
