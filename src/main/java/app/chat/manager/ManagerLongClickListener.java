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
     * Returning false leaves the long press unconsumed, so the view's own long-click handling
     * still runs after the listener is told.
     */
    @Override
    public boolean onLongClick(View v) {
        if (delegate.listener != null) {
            delegate.listener.onItemClick(this.message, v);
        }
        return false;
    }
}
