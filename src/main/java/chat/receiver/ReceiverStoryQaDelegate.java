/*
 * Binds a received story question-and-answer row. It wires the avatar and the container's long
 * press, then sets the message text and any translated text. The translation state decides what
 * shows under the text, and a timestamp view is reused for an auto story tip.
 */
package chat.receiver;

import android.text.TextUtils;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;

import app.account.SessionManager;
import app.databinding.ReceiverTextBaseBinding;
import app.image2.ItemClickListener;
import app.chat.answer.ParsedAnswerMessage;
import chat.message.StoryQuestionMessage;

import app.chat.list.SpacedItemAdapter;

import adapter.ItemViewHolder;

public final class ReceiverStoryQaDelegate extends SpacedItemAdapter<StoryQuestionMessage, ReceiverTextBaseBinding> {
    @Override
    public final void bind(ItemViewHolder<ReceiverTextBaseBinding> holder, StoryQuestionMessage message) {
        super.bind(holder, message);
        holder.binding.userIcon.setOnClickListener(new StoryQaProfileClickListener(this));
        holder.binding.container.setOnLongClickListener(new ReceiverLongClickListener(this, message));
        setAvatarBadge(holder.binding.userIcon);
        holder.binding.textName.setTextColor(App.instance.getResources().getColor(R.color.black_alpha_80));
        holder.binding.textName.setText(message.getText());
        holder.binding.text5rMessage.setText(message.translatedText);

        // Success shows the divider and translation only when the translation is non-empty.
        // Translating shows the divider with a progress indicator, and every other state hides all
        // three. Each case sets every view because rows are rebound with different states.
        switch (message.translateState) {
            case TranslateSuccess: {
                boolean hasContent = !TextUtils.isEmpty(message.translatedText);
                holder.binding.divider.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                holder.binding.text5rMessage.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                holder.binding.progress.setVisibility(View.GONE);
                break;
            }
            case Translating: {
                holder.binding.divider.setVisibility(View.VISIBLE);
                holder.binding.text5rMessage.setVisibility(View.GONE);
                holder.binding.progress.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                holder.binding.divider.setVisibility(View.GONE);
                holder.binding.text5rMessage.setVisibility(View.GONE);
                holder.binding.progress.setVisibility(View.GONE);
                break;
            }
        }

        // All three must hold: the tip is enabled for the session, the message's time field equals
        // exactly 1, and its user is a ParsedAnswerMessage. Otherwise the view is hidden, so a
        // recycled row keeps no old tip.
        if (SessionManager.isStoryMsgTipEnabled()
                && message.time == 1
                && message.user instanceof ParsedAnswerMessage) {
            showAutoStoryTip(holder.binding.textTime);
        } else {
            holder.binding.textTime.setVisibility(View.GONE);
        }
    }

    public ReceiverStoryQaDelegate(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getViewType() {
        return 42;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_story_qa;
    }
}
