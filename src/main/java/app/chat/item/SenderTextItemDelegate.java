/*
 * Binds a message sent by the current user to its chat row. After the base binding, it shows the
 * current user's avatar and lets the send-state view update itself from the message and the item
 * listener. It then wires the avatar tap and the time long-press, and sets the translation area
 * and a warning line. Each branch sets every view it owns, so recycled rows carry nothing over.
 */
package app.chat.item;

import android.text.TextUtils;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;

import app.databinding.ProgressMessageBaseBinding;
import app.image2.ItemClickListener;
import app.util3.ChatUtils;

import chat.message.LanguageMessage;

import app.chat.list.SpacedItemAdapter;

import adapter.ItemViewHolder;
public final class SenderTextItemDelegate extends SpacedItemAdapter<LanguageMessage, ProgressMessageBaseBinding> {
    public SenderTextItemDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.chat_item_send_text;
    }

    @Override
    public final int getItemViewType() {
        return 42;
    }

    @Override
    public final void convert(ItemViewHolder<ProgressMessageBaseBinding> holder, LanguageMessage entity) {
        super.convert(holder, entity);
        holder.binding.setAvatarUrl(ChatUtils.getCurrentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(entity, listener);
        holder.binding.avatar.setOnClickListener(new ResendClickListener(this));
        holder.binding.timeText.setOnLongClickListener(new SenderTextLongClickListener(this, entity));
        holder.binding.countText.setText(entity.translatedText);

        // This follows the same three-way rule as the received row. Success shows the overlay and
        // translated text only when that text is non-empty. Translating shows the overlay and
        // progress. Any other state hides all three.
        switch (entity.translateState) {
            case TranslateSuccess:
                boolean hasContent = !TextUtils.isEmpty(entity.translatedText);
                holder.binding.overlay.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                holder.binding.countText.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                holder.binding.progress.setVisibility(View.GONE);
                break;
            case Translating:
                holder.binding.overlay.setVisibility(View.VISIBLE);
                holder.binding.countText.setVisibility(View.GONE);
                holder.binding.progress.setVisibility(View.VISIBLE);
                break;
            default:
                holder.binding.overlay.setVisibility(View.GONE);
                holder.binding.countText.setVisibility(View.GONE);
                holder.binding.progress.setVisibility(View.GONE);
                break;
        }

        // Flag 3 is checked before flag 2, so a message with both shows only the first tip; a
        // missing flags object, or neither flag set, hides the line.
        if (entity.translator == null) {
            holder.binding.titleText.setVisibility(View.GONE);
        } else if (entity.translator.hasFlag(3)) {
            holder.binding.titleText.setText(App.instance.getResources().getString(R.string.porn_sen_sender_tip));
            holder.binding.titleText.setVisibility(View.VISIBLE);
        } else if (entity.translator.hasFlag(2)) {
            holder.binding.titleText.setText(App.instance.getResources().getString(R.string.offline_sen_tip));
            holder.binding.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.titleText.setVisibility(View.GONE);
        }
    }
}
