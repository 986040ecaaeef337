package rtc;

import app.call.CallManager;
import app.signaling.Callback;

/** Tells the call manager's listener whether the local stream was published. */
public class StreamCallback implements Callback {
    public final CallManager manager;

    public StreamCallback(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        if (manager.listener != null) {
            manager.listener.onPublishResult(true, null);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (manager.listener != null) {
            manager.listener.onPublishResult(false, e == null ? null : e.getMessage());
        }
    }
}
