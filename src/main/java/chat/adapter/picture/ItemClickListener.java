/*
 * Picture click handler for ask-for-gift rows: when a host is set, it reports the message with the
 * row's root view rather than the clicked view.
 */
package chat.adapter.picture;

import app.chat.message.model2.AskGiftMessage;
import app.adapter.BindingHolder;
import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ReceiverAskForGiftPicAdapter adapter;
    public final BindingHolder<?> item;
    public final AskGiftMessage message;

    public ItemClickListener(ReceiverAskForGiftPicAdapter adapter, BindingHolder<?> item, AskGiftMessage message) {
        this.adapter = adapter;
        this.item = item;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (adapter.host != null) {
            // Tags the root view with its holder, so the host can read the holder back from the
            // view it receives.
            item.itemView.setTag(item);
            adapter.host.onMessageClick(message, item.itemView);
        }
    }
}
