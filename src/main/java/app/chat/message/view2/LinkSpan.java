/*
 * Clickable span that hands its stored link to the chat activity, the chat fragment, or both, as
 * ImageBindingAdapter returns them. It draws its text in a fixed colour.
 */
package app.chat.message.view2;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class LinkSpan extends ClickableSpan {

    public final String linkText;

    public LinkSpan(LeftMessageHolder config, String link) {
        this.linkText = link;
    }

    @Override
    public void onClick(View view) {
        // The two checks are independent, so when both an activity and a fragment are registered,
        // the link is loaded in each.
        if (ImageBindingAdapter.getChatMainActivity() != null) {
            ImageBindingAdapter.getChatMainActivity().postPageLoad(linkText,"",0);
        }
        if (ImageBindingAdapter.getChatFragment() != null) {
            ImageBindingAdapter.getChatFragment().loadUrlDelayed(linkText, "", 0);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(Color.parseColor("#2960d9"));
    }

}
