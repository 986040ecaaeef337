/*
 * Binds a TranslatedMessage to a notice row. When sourceText is "n1" the row is amber and its
 * first "@" becomes a coin icon; otherwise the row is green.
 */
package app.ui.binder;

import app.chat.message.model2.TranslatedMessage;
import app.databinding2.BaseTextBinding;
import app.adapter.BindingHolder;
import app.ui.dialog2.adapter.binding.BindingItemBinder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.live.videochat.india.R;

public class NoticeTextAdapter extends BindingItemBinder<TranslatedMessage, BaseTextBinding> {


    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.notice_text_item_view;
    }

    @Override
    public void bindItem(BindingHolder<BaseTextBinding> holder, TranslatedMessage item) {
        BaseTextBinding binding = holder.binding;
        binding.setVariable(0, item);
        binding.executePendingBindings();

        // sourceText must be non-null, or equals throws NullPointerException.
        if (item.sourceText.equals("n1")) {
            holder.binding.label.setTextColor(Color.rgb(255, 187, 0));
            String originalText = item.text;
            int delta;
            // Only the first "@" is matched. For example, "Won 5@" gives delta 5, so the icon
            // covers index 5 up to 6.
            if ((delta = originalText.indexOf("@")) != -1 && originalText.contains("@")) {
                SpannableStringBuilder colorText = new SpannableStringBuilder(originalText);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the icon
                // span.
                colorText.setSpan(new ImageSpan(holder.itemView.getContext(), R.drawable.chat_coins), delta, delta + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.binding.label.setText(colorText);
            } else {
                holder.binding.label.setText(item.text);
            }
        } else {
            holder.binding.label.setTextColor(Color.rgb(65, 243, 127));
            holder.binding.label.setText(item.text);
        }
    }

}
