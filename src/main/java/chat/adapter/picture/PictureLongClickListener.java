/*
 * Long-press handler for a received gift picture: when the adapter has a host, it passes the bound
 * message and the pressed view to it.
 */
package chat.adapter.picture;

import app.chat.message.model2.GiftMessage;

import android.view.View;

public class PictureLongClickListener implements View.OnLongClickListener {
    public final ReceiverPictureAdapter adapter;
    public final GiftMessage message;

    public PictureLongClickListener(ReceiverPictureAdapter adapter, GiftMessage message) {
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
