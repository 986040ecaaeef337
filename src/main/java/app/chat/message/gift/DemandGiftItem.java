/*
 * Binds an incoming gift request into its row in a fixed order: the base holder binds first, gift
 * properties are filled in, the item goes to the data binding, and then tap, avatar and long-press
 * listeners are attached.
 */
package app.chat.message.gift;

import app.adapter.BindingHolder;
import app.databinding2.TextPanelBaseBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.AskForItem;
import app.common.chat.util.AppContext;
import com.live.videochat.india.R;

//接收索要礼物
public class DemandGiftItem extends BaseMessageHolder<AskForItem, TextPanelBaseBinding> {

    public DemandGiftItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public void bind(BindingHolder<TextPanelBaseBinding> holder, AskForItem item) {
        super.bind(holder, item);
        // Runs after super.bind and before setItem, so any gift fields it sets are already on the
        // item when the binding receives it.
        AppContext.fillGiftProp(item);
        holder.binding.setItem(item);

        // New listeners are created on every bind, so a recycled row always points at the item it
        // currently shows; the content area takes both the tap and the long press.
        holder.binding.contentLayout.setOnClickListener(new DemandGiftClickListener(this, item));
        holder.binding.avatarImage.setOnClickListener(new DemandGiftAvatarClickListener(this));
        holder.binding.contentLayout.setOnLongClickListener(new DemandGiftLongClickListener(this, item));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_demand_gift;
    }

    @Override
    public int getItemType() {
        // Returns the same type value as the other gift rows in this package.
        return 0;
    }
}
