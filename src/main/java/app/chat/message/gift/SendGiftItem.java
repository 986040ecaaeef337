/*
 * Binds an outgoing gift message to its row layout. It fills the gift's catalogue details, shows
 * the current session user's avatar and the send state, and then attaches the click, long-click
 * and sticker-click listeners. Each listener is built from this holder and, for the bubble, the
 * message.
 */
package app.chat.message.gift;

import app.session.UserSession;

import app.databinding2.TextMessageBindingBase;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.GiftChatMessage;
import app.live.call.callback.AppUtils;
import app.adapter.BindingHolder;
import com.live.videochat.india.R;

public class SendGiftItem extends BaseMessageHolder<GiftChatMessage, TextMessageBindingBase> {


    public SendGiftItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_gift;
    }

    @Override
    public void bind(BindingHolder<TextMessageBindingBase> holder, final GiftChatMessage msg) {
        super.bind(holder, msg);
        // Fills catalogue fields such as gemsPrice before setItem, so the binding reads them
        // already set.
        app.common.chat.util.AppContext.fillGiftProp(msg);
        holder.binding.setItem(msg);
        holder.binding.setAvatarUrl(UserSession.getCurrentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(msg,host);
        holder.binding.bubble.setOnClickListener(new BaseGiftClickListener(this,msg));
        holder.binding.bubble.setOnLongClickListener(new BaseGiftLongClickListener(this, msg));
        holder.binding.stickerView.setOnClickListener(new BaseGiftAvatarClickListener(this));
    }
}
