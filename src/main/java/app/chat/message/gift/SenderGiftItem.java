/*
 * Binds an outgoing gift request. After the base and gift-property steps, it shows the signed-in
 * user's avatar, updates the send-state view from the item and the host, and wires up the bubble
 * and the sticker view.
 */
package app.chat.message.gift;

import app.session.UserSession;

import app.adapter.BindingHolder;
import app.databinding2.MediaMessageBindingBase;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.AskForItem;
import app.common.chat.util.AppContext;
import com.live.videochat.india.R;

//发送索要礼物
public class SenderGiftItem extends BaseMessageHolder<AskForItem, MediaMessageBindingBase> {

    public SenderGiftItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public void bind(BindingHolder<MediaMessageBindingBase> holder, AskForItem item) {
        super.bind(holder, item);
        AppContext.fillGiftProp(item);
        holder.binding.setItem(item);
        // The avatar URL is read from the current UserSession, not from the item.
        holder.binding.setAvatarUrl(UserSession.getInstance().getAvatarURL());
        // The send-state view receives the host as well as the item.
        holder.binding.sendState.updateMessageState(item, host);
        // The bubble's tap goes through MessageClickListener, while its long press and the sticker
        // tap use the sender-gift listeners in this package.
        holder.binding.bubble.setOnClickListener(new MessageClickListener(this, item));
        holder.binding.bubble.setOnLongClickListener(new SenderGiftLongClickListener(this, item));
        holder.binding.stickerView.setOnClickListener(new SenderGiftAvatarClickListener(this));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_send_demand_gift;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
