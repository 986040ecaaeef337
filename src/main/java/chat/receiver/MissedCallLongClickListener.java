/*
 * Forwards a long press on a missed-call bubble, with its message, to the delegate's item
 * listener, and does nothing while that listener is null.
 */
package chat.receiver;

import android.view.View;

import app.image2.ItemClickListener;

import chat.message.EmptyPayloadMessage;

public final class MissedCallLongClickListener implements View.OnLongClickListener {

    public final EmptyPayloadMessage message;
    public final MissedCallDelegate adapter;

    @Override
    public final boolean onLongClick(View it) {
        ItemClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(message, it);
        }

        // Returning false leaves the press unconsumed, so the bubble's click listener may also
        // fire on release.
        return false;
    }

    public MissedCallLongClickListener(MissedCallDelegate adapter, EmptyPayloadMessage message) {
        this.adapter = adapter;
        this.message = message;
    }
}
