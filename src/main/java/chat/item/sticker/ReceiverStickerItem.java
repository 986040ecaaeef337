/*
 * Binds a received sticker row. After the base bind, the avatar opens the chat profile, a long
 * press on the sticker icon reports the message to the host, and the avatar image is loaded.
 */
package chat.item.sticker;

import app.databinding2.AvatarBaseBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.CategoryMessageItem;
import app.adapter.BindingHolder;
import com.live.videochat.india.R;

public class ReceiverStickerItem extends BaseMessageHolder<CategoryMessageItem, AvatarBaseBinding> {
    public ReceiverStickerItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_sticker;
    }

    @Override
    public int getItemType() {
        return 43;
    }

    @Override
    public void bind(final BindingHolder<AvatarBaseBinding> holder, final CategoryMessageItem item) {
        super.bind(holder, item);

        holder.binding.userIcon.setOnClickListener(new ReceiverStickerAvatarClickListener(this));
        // Each bind creates new listener objects that capture the current message, so a recycled
        // row reports the message it now shows.
        holder.binding.iconView.setOnLongClickListener(new ReceiverStickerLongClickListener(this, item));
        loadAvatar(holder.binding.userIcon);
    }
}
