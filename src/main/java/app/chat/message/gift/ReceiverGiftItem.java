/*
 * Binds a received gift message in order: base binding, gift property fill, data binding, and then
 * the tap, avatar and long-press listeners.
 */
package app.chat.message.gift;

import app.adapter.BindingHolder;
import app.databinding2.GiftItemBaseBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.GiftChatMessage;
import app.common.chat.util.AppContext;
import com.live.videochat.india.R;

public class ReceiverGiftItem extends BaseMessageHolder<GiftChatMessage, GiftItemBaseBinding> {

    public ReceiverGiftItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public void bind(BindingHolder<GiftItemBaseBinding> holder, GiftChatMessage item) {
        super.bind(holder, item);
        // Runs between super.bind and setItem, so any gift fields it sets are present when the
        // binding receives the item.
        AppContext.fillGiftProp(item);
        holder.binding.setItem(item);
        // The whole row, not just a content area, takes the tap and the long press; listeners are
        // rebuilt on each bind, so a reused row targets its current message.
        holder.binding.rootLayout.setOnClickListener(new ReceiverGiftClickListener(this, item));
        holder.binding.avatarImage.setOnClickListener(new ReceiverGiftAvatarClickListener(this));
        holder.binding.rootLayout.setOnLongClickListener(new ReceiverGiftLongClickListener(this, item));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_gift;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
