package app.chat.message.view2;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * Click target for a message link. The URL is read from holder.model.url at click time, not when the
 * span is built.
 */
public class MessageLinkSpan extends ClickableSpan {

    public final LeftMessageHolder holder;

    public MessageLinkSpan(LeftMessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Both hosts are checked on their own, so if both are registered, both load the URL.
        if (ImageBindingAdapter.getChatMainActivity() != null) {
            ImageBindingAdapter.getChatMainActivity().postPageLoad(holder.model.url,"",0);
        }
        if (ImageBindingAdapter.getChatFragment() != null) {
            ImageBindingAdapter.getChatFragment().loadUrlDelayed(holder.model.url, "", 0);
        }
    }


    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Not calling super drops the default underline, leaving only this color.
        textPaint.setColor(Color.parseColor("#2960d9"));
    }

}
