/*
 * Message row whose layout name, ab__msg_middle, is passed to the base class. bindViews looks up
 * the text view by resource name, and bindData then fills it, so bindViews must run first.
 */
package app.chat.message.view2;

import android.content.Context;
import android.widget.TextView;

import app.chat.message.util.ResourceUtils;
import app.chat.message.model.ChatMenuItem;

public class MiddleMessageHolder extends BaseLayoutView {

    public TextView textView;

    public MiddleMessageHolder(Context context, ChatMenuItem model) {
        super(context, model, "ab__msg_middle");
    }


    @Override
    public void bindViews() {
        textView = (TextView) rootLayout.findViewById(ResourceUtils.getResourceId(context, "id", "ab__msg_middle_text"));
    }

    @Override
    public void bindData() {
        textView.setText(model.message);


        // The single-argument setTextSize uses scaled pixels, so this is 10sp.
        textView.setTextSize(10);
    }
}
