/*
 * Click listener that opens the profile through the held SendTextItem, using the clicked view's
 * context.
 */
package chat.item.text;

import android.view.View;

public class SendTextClickListener implements View.OnClickListener {
    public final SendTextItem item;

    public SendTextClickListener(SendTextItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.openEntityProfile(view.getContext());
    }
}
