/*
 * Click listener that opens the chat profile through the held ReceiverTextItem, using the clicked
 * view's context.
 */
package chat.item.text;

import android.view.View;

public class ReceiverTextClickListener implements View.OnClickListener {
    public final ReceiverTextItem item;

    public ReceiverTextClickListener(ReceiverTextItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.openChatProfile(view.getContext());
    }
}
