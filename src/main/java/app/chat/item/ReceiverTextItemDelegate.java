/*
 * Binds a received text message to its chat row. After the base binding, it wires the icon,
 * long-press and tap listeners. It then sets the translation area from the translation state,
 * picks the text colour and shown text, and toggles a tip. Every visibility is set on each bind,
 * so a recycled row keeps nothing from the message it showed before.
 */
package app.chat.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.india.R;

import app.account.SessionManager;
import app.chat.answer.ParsedAnswerMessage;
import app.databinding.SendMessageBaseBinding;
import app.image2.ItemClickListener;

import chat.message.LanguageMessage;

import moderation.MessageFlags;

import app.chat.list.SpacedItemAdapter;

import adapter.ItemViewHolder;
public final class ReceiverTextItemDelegate extends SpacedItemAdapter<LanguageMessage, SendMessageBaseBinding> {
    public ReceiverTextItemDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.chat_item_receiver_text;
    }

    @Override
    public final int getItemViewType() {
        return 42;
    }

    @Override
    public final void convert(ItemViewHolder<SendMessageBaseBinding> holder, LanguageMessage entity) {
        super.convert(holder, entity);

        holder.binding.userIcon.setOnClickListener(new ReceiverAvatarClickListener(this));
        holder.binding.container.setOnLongClickListener(new ReceiverTextLongClickListener(this, entity));
        holder.binding.container.setOnClickListener(new UserProfileClickListener(entity));

        setAvatarBadge(holder.binding.userIcon);

        holder.binding.statusText.setText(entity.translatedText);
        // Translation state decides three views. On success, the divider and translated text show
        // only when that text is non-empty. While translating, the divider shows with the progress
        // indicator. Any other state hides all three.
        switch (entity.translateState) {
            case TranslateSuccess:
                boolean hasContent = !TextUtils.isEmpty(entity.translatedText);
                holder.binding.divider.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                holder.binding.statusText.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                holder.binding.progress.setVisibility(View.GONE);
                break;
            case Translating:
                holder.binding.divider.setVisibility(View.VISIBLE);
                holder.binding.statusText.setVisibility(View.GONE);
                holder.binding.progress.setVisibility(View.VISIBLE);
                break;
            default:
                holder.binding.divider.setVisibility(View.GONE);
                holder.binding.statusText.setVisibility(View.GONE);
                holder.binding.progress.setVisibility(View.GONE);
                break;
        }

        // Messages whose source language equals "a1" get the accent colour and all others are
        // drawn black; the same check gates the profile tap listener.
        if (TextUtils.equals(entity.sourceLanguage, "a1")) {
            holder.binding.text5rMessage.setTextColor(holder.binding.getRoot().getContext().getResources().getColor(R.color.colorAccent));
        } else {
            holder.binding.text5rMessage.setTextColor(Color.BLACK);
        }
        MessageFlags flags = entity.translator;
        // Translated text from the flags is shown only when flags exist and report a translation;
        // otherwise the entity's messageId field is shown.
        if (flags != null && flags.isTranslated()) {
            holder.binding.text5rMessage.setText(flags.translatedText);
        } else {
            holder.binding.text5rMessage.setText(entity.messageId);
        }


        // The tip needs all three conditions: the session setting on, a time of exactly 1, and a
        // ParsedAnswerMessage user; otherwise it is hidden so a reused row cannot keep it.
        if (SessionManager.isStoryMsgTipEnabled() && entity.time == 1L && (entity.user instanceof ParsedAnswerMessage)) {
            showAutoStoryTip(holder.binding.senTip);
        } else {
            holder.binding.senTip.setVisibility(View.GONE);
        }
    }
}
