/*
 * Calls onSuccess with null on the given callback when run, or does nothing if it is null; the
 * client argument is not kept.
 */
package app.webrtc.call;

import app.rtc.signaling.Callback;

public class NotifySuccessRunnable implements Runnable {

    public final Callback listener;

    public NotifySuccessRunnable(final PeerConnectionClient session, Callback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) listener.onSuccess(null);
    }
}
