/*
 * Binds a sent video message row: common binding first, then the current user's avatar URL, the
 * send state and the tap and long-press listeners, all set synchronously on each bind.
 */
package app.chat.item.video;

import app.util3.ChatUtils;

import app.chat.binding.BaseMessageHolder;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.AutoReplyInfo;
import app.databinding2.AskForBaseBinding;
import app.adapter.BindingHolder;
import com.live.videochat.india.R;

public class SenderVideoItemDelegate extends BaseMessageHolder<AutoReplyInfo, AskForBaseBinding> {

    public SenderVideoItemDelegate(MenuItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_video;
    }

    @Override
    public int getViewType() {
        // Differs from ReceiverVideoItemDelegate's 0, keeping the two row types apart.
        return 0x2a;
    }

    @Override
    public void bind(BindingHolder<AskForBaseBinding> holder, AutoReplyInfo item) {
        super.bind(holder, item);
        holder.binding.setGiftUrl(ChatUtils.getCurrentUser().getAvatarURL());

        holder.binding.sendState.updateMessageState(item, host);

        // avatarImage reports message clicks and long presses, while coverImage opens the chat
        // profile.
        holder.binding.avatarImage.setOnClickListener(new SenderVideoClickListener(this, item));
        holder.binding.coverImage.setOnClickListener(new SenderAvatarClickListener(this));
        holder.binding.avatarImage.setOnLongClickListener(new SenderVideoLongClickListener(this, item));
    }
}
