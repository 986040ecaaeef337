/*
 * Long-press handler for a received picture. When the adapter listener is set, it forwards the
 * message and the pressed view to onItemClick.
 */
package app.chat.picture;

import android.view.View;

import app.image2.ItemClickListener;

import chat.message.CountedMessage;

public final class ReceiverPictureLongClickListener implements View.OnLongClickListener {
    public final ReceiverPictureHolder holder;
    public final CountedMessage message;

    public ReceiverPictureLongClickListener(ReceiverPictureHolder holder,
                                            CountedMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        ItemClickListener listener = holder.listener;
        if (null != listener) {
            listener.onItemClick(message, v);
        }
        // Returning false leaves the long press unconsumed, so a normal click can still follow on
        // release.
        return false;
    }
}
