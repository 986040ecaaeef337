/*
 * Long-press handler that passes its bound message and the pressed view to the sender delegate's
 * item listener, which is read at press time.
 */
package app.chat.sticker;

import android.view.View;

import app.image2.ItemClickListener;

import chat.message.KeyValueMessage;

public final class SenderStickerLongClickListener implements View.OnLongClickListener {
    public final SenderStickerDelegate delegate;
    public final KeyValueMessage item;

    public SenderStickerLongClickListener(SenderStickerDelegate delegate, KeyValueMessage item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        ItemClickListener listener = delegate.listener;

        if (listener != null) {
            listener.onItemClick(item, v);
        }

        // Returning false leaves the long press unconsumed; with no listener nothing else happens.
        return false;
    }
}
