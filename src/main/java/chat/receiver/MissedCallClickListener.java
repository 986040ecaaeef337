/*
 * Forwards a tap on a missed-call bubble, with its message, to the delegate's item listener. The
 * listener is read from the delegate on each tap, and nothing happens while it is null.
 */
package chat.receiver;

import android.view.View;

import app.image2.ItemClickListener;

import chat.message.EmptyPayloadMessage;

public final class MissedCallClickListener implements View.OnClickListener {

    public final MissedCallDelegate adapter;
    public final EmptyPayloadMessage message;

    @Override
    public void onClick(View it) {
        ItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemLongClick(message, it);
        }
    }

    public MissedCallClickListener(MissedCallDelegate adapter, EmptyPayloadMessage message) {
        this.adapter = adapter;
        this.message = message;
    }
}
