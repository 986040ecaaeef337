package app.chat.manager;

import android.view.View;

import chat.message.ShareLinkMessage;

public final class ManagerLongClickListener implements View.OnLongClickListener {
    public final ManagerMessageDelegate delegate;
    public final ShareLinkMessage message;

    public ManagerLongClickListener(ManagerMessageDelegate delegate, ShareLinkMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    /**
     * Returning true consumes the long press, so the view's click handling does not also
     * run on release after the listener is told.
     */
    @Override
    public boolean onLongClick(View v) {
        if (delegate.listener != null) {
            delegate.listener.onItemClick(this.message, v);
        }
        return true;
    }
}
