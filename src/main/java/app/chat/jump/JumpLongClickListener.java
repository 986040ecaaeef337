package app.chat.jump;

import android.view.View;

import chat.message.ActionMessage;

public final class JumpLongClickListener implements View.OnLongClickListener {
    public final JumpMessageDelegate delegate;
    public final ActionMessage message;

    public JumpLongClickListener(JumpMessageDelegate delegate, ActionMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        // The long press is consumed once the listener is told, so no click follows it.
        if (delegate.listener != null) {
            delegate.listener.onItemClick(this.message, v);
        }
        return delegate.listener != null;
    }
}
