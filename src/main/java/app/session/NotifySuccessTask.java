/*
 * Runnable that reports success with a null result to the callback, or does nothing when the
 * callback is null.
 */
package app.session;

import app.signaling.Callback;

public final class NotifySuccessTask implements Runnable {
    public final Callback callback;

    @Override
    public final void run() {
        if(callback != null) {
            callback.onSuccess(((Object) (null)));
        }
    }

    public NotifySuccessTask(Callback callback) {
        this.callback = callback;
    }
}
