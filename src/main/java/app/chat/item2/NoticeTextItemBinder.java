/*
 * Binds a LanguageMessage into a single-text notice row, using messageId as the shown text and
 * targetText to choose its style.
 */
package app.chat.item2;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.live.videochat.india.R;

import chat.message.LanguageMessage;

import app.databinding.SingleTextBinding2;

import adapter.BaseItemAdapter;

import adapter.ItemViewHolder;
public final class NoticeTextItemBinder extends BaseItemAdapter<LanguageMessage, SingleTextBinding2> {

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.notice_text_item_view;
    }


    @Override
    public final void bind(final ItemViewHolder<SingleTextBinding2> holder, final LanguageMessage model) {
        super.bind(holder, model);
        // Only the "n1" kind gets the amber colour and may get a coin icon; every other targetText
        // value shows plain green text.
        if(model.targetText.equals("n1")) {
            holder.binding.textView.setTextColor(Color.rgb(255,187,0));
            String showtext = model.messageId;
            int coinIndex =  showtext.indexOf("@");
            if(coinIndex!=-1 && showtext.contains("@")){
                SpannableStringBuilder spannable = new SpannableStringBuilder(showtext);
                // The ImageSpan replaces only the first '@' with the coin drawable. For "Got 5 @"
                // the icon covers index 6, and any later '@' stays as text.
                spannable.setSpan(new ImageSpan(holder.itemView.getContext(), R.drawable.chat_coins), coinIndex, coinIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.binding.textView.setText(spannable);
            }else{
                holder.binding.textView.setText(model.messageId);
            }
        }else{
            holder.binding.textView.setTextColor(Color.rgb(65,243,127));
            holder.binding.textView.setText(model.messageId);
        }
    }

}
