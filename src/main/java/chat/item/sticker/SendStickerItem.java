/*
 * Binds a sent sticker row. It shows the current user's avatar, updates the send-state view from
 * the item and the host, opens the profile on an avatar click, and forwards a long press on the
 * picture to the host.
 */
package chat.item.sticker;

import app.session.UserSession;

import app.databinding2.ChatSendCategoryBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.CategoryMessageItem;
import app.adapter.BindingHolder;
import com.live.videochat.india.R;

public class SendStickerItem extends BaseMessageHolder<CategoryMessageItem, ChatSendCategoryBinding> {
    public SendStickerItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_sticker;
    }

    @Override
    public int getItemType() {
        return 43;
    }

    @Override
    public void bind(final BindingHolder<ChatSendCategoryBinding> holder, CategoryMessageItem item) {
        super.bind(holder, item);
        // The session's avatar URL is read again on every bind, so rows show the current user's
        // URL at bind time.
        holder.binding.setAvatarUrl(UserSession.getCurrent().getAvatarURL());
        holder.binding.sendStateView.updateMessageState(item, host);
        holder.binding.avatarView.setOnClickListener(new SendStickerClickListener(this));
        // The listener captures this bind's item, so a recycled row reports its current message.
        holder.binding.pictureView.setOnLongClickListener(new SendStickerLongClickListener(this, item));
    }

}
