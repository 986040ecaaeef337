/*
 * Binds a received text row. It wires the avatar click, the row long press and the row click, then
 * loads the avatar. It then sets the translation area, the body text colour and content, and an
 * optional title tip from the message fields.
 */
package chat.item.text;

import app.databinding2.ContentStoryOtherBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.TranslatedMessage;
import app.chat.message2.MessageParser;
import app.account.SessionManager;
import app.adapter.BindingHolder;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.india.R;

public class ReceiverTextItem extends BaseMessageHolder<TranslatedMessage, ContentStoryOtherBinding> {
    public ReceiverTextItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_text;
    }

    @Override
    public int getItemType() {
        return 43;
    }

    @Override
    public void bind(final BindingHolder<ContentStoryOtherBinding> holder, final TranslatedMessage item) {
        super.bind(holder, item);
        holder.binding.userIcon.setOnClickListener(new ReceiverTextClickListener(this));
        holder.binding.root.setOnLongClickListener(new ReceiverTextLongClickListener(this, item));
        holder.binding.root.setOnClickListener(new ReceiverTextAvatarClickListener(this, item));
        loadAvatar(holder.binding.userIcon);
        // The tip text is set before the visibility is chosen, so whichever state shows it already
        // holds the current translation.
        holder.binding.storyTip.setText(item.translatedText);
        // Status 1 shows the progress bar, status 2 shows the translation if there is one
        int ordinal = item.translateStatus.ordinal();
        // Ordinals follow the enum's declaration order. Ordinal 0, or any value above 2, hides all
        // three views. For example, ordinal 2 with an empty translatedText gives isSuc false,
        // which hides both the divider and the tip.
        if (ordinal == 1) {
            holder.binding.divider.setVisibility(View.VISIBLE);
            holder.binding.storyTip.setVisibility(View.GONE);
            holder.binding.progress.setVisibility(View.VISIBLE);
        } else if (ordinal == 2) {
            boolean isSuc = !TextUtils.isEmpty(item.translatedText);
            holder.binding.divider.setVisibility(isSuc ? View.VISIBLE : View.GONE);
            holder.binding.storyTip.setVisibility(isSuc ? View.VISIBLE : View.GONE);
            holder.binding.progress.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.GONE);
            holder.binding.storyTip.setVisibility(View.GONE);
            holder.binding.progress.setVisibility(View.GONE);
        }
        // The colour is set in both branches because rows are reused and would otherwise keep the
        // previous message's colour. Messages whose original text is "a1" use colorAccent; all
        // others use black.
        if (TextUtils.equals(item.originalText, "a1")) {
            holder.binding.receiverText.setTextColor(holder.binding.root.getContext().getResources().getColor(R.color.colorAccent));
        } else {
            holder.binding.receiverText.setTextColor(Color.BLACK);
        }
        // A flagged translator's result replaces the raw text. A null translator falls back to
        // item.text.
        if (item.translator != null && item.translator.isFlagged()) {
            holder.binding.receiverText.setText(item.translator.result);
        } else {
            holder.binding.receiverText.setText(item.text);
        }
        // The title tip needs all three conditions: the session switch is on, lastUpdated is
        // exactly 1, and the parent is a MessageParser. Otherwise the title is hidden, so a reused
        // row does not keep an old tip.
        if (SessionManager.isStoryMsgTipEnabled() && item.lastUpdated == 1 && item.parent instanceof MessageParser) {
            showAutoStoryTip(holder.binding.receiverTitle);
        } else {
            holder.binding.receiverTitle.setVisibility(View.GONE);
        }
    }

}
