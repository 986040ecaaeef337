/*
 * Binds a sent text row. It shows the user's avatar and the send state, and wires an avatar click
 * to the profile and a long press on the name view to the host. It then sets the translation area
 * from the translate status and picks an optional tip line from the translator flags.
 */
package chat.item.text;

import app.session.UserSession;

import app.databinding2.ChatTranslationBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.TranslatedMessage;
import app.adapter.BindingHolder;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class SendTextItem extends BaseMessageHolder<TranslatedMessage, ChatTranslationBinding> {

    public SendTextItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_text;
    }

    @Override
    public int getItemType() {
        return 43;
    }

    @Override
    public void bind(final BindingHolder<ChatTranslationBinding> holder, TranslatedMessage item) {
        super.bind(holder, item);
        holder.binding.setAvatarUrl(UserSession.current().getAvatarURL());
        holder.binding.sendStateView.updateMessageState(item, host);
        holder.binding.avatarView.setOnClickListener(new SendTextClickListener(this));
        holder.binding.nameView.setOnLongClickListener(new SendTextLongClickListener(this, item));
        // The content is set before its visibility is decided, so it is current whenever it
        // becomes visible.
        holder.binding.contentView.setText(item.translatedText);

        // Status 1 shows the progress bar, status 2 shows the translation if there is one
        int ordinal = item.translateStatus.ordinal();
        // Ordinal 0, or any value above 2, hides the divider, the content and the loading bar. For
        // example, ordinal 2 with translatedText "hi" shows the divider and the content.
        if (ordinal == 1) {
            holder.binding.dividerView.setVisibility(View.VISIBLE);
            holder.binding.contentView.setVisibility(View.GONE);
            holder.binding.loadingBar.setVisibility(View.VISIBLE);
        } else if (ordinal == 2) {
            boolean isSuc = !TextUtils.isEmpty(item.translatedText);
            holder.binding.dividerView.setVisibility(isSuc ? View.VISIBLE : View.GONE);
            holder.binding.contentView.setVisibility(isSuc ? View.VISIBLE : View.GONE);
            holder.binding.loadingBar.setVisibility(View.GONE);
        } else {
            holder.binding.dividerView.setVisibility(View.GONE);
            holder.binding.contentView.setVisibility(View.GONE);
            holder.binding.loadingBar.setVisibility(View.GONE);
        }
        // The tip line is hidden when there is no translator. When both flags are set, flag 3 wins
        // and the porn_sen_sender_tip string is shown. Flag 2 alone shows offline_sen_tip. No flag
        // hides the line. The hide branches are needed because rows are reused.
        if (item.translator == null) {
            holder.binding.timeView.setVisibility(View.GONE);
        } else if (item.translator.isFlag3Set()) {
            holder.binding.timeView.setText(App.instance.getResources().getString(R.string.porn_sen_sender_tip));
            holder.binding.timeView.setVisibility(View.VISIBLE);
        } else if (item.translator.isFlag2Set()) {
            holder.binding.timeView.setText(App.instance.getResources().getString(R.string.offline_sen_tip));
            holder.binding.timeView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.timeView.setVisibility(View.GONE);
        }
    }

}
