/*
 * Long-press handler for an ask-for-gift picture row: when the adapter has a host, it passes the
 * bound message and the pressed view to it.
 */
package chat.adapter.picture;

import app.chat.message.model2.AskGiftMessage;

import android.view.View;

public class AskForGiftLongClickListener implements View.OnLongClickListener {
    public final ReceiverAskForGiftPicAdapter adapter;
    public final AskGiftMessage message;

    public AskForGiftLongClickListener(ReceiverAskForGiftPicAdapter adapter, AskGiftMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.host != null) {
            adapter.host.onItemLongClick(message, view);
        }
        // Returning false leaves the long press unconsumed, so Android may still treat the press
        // as a click.
        return false;
    }
}
