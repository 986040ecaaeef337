/*
 * Failure handler for the update_version request: reports the request end as unsuccessful with the
 * stored version name and timestamp, then passes the error text to the callback.
 */
package app.upgrade;

import com.live.videochat.module.api.ApiCallback;

import functions.ResultConsumer;
import app.analytics3.EventTracker;

public final class UpdateFailureConsumer implements ResultConsumer {
    public final String versionName;
    public final long timestamp;
    public final ApiCallback callback;

    public UpdateFailureConsumer(String versionName, long timestamp, ApiCallback callback) {
        this.versionName = versionName;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // Assumes the emitted value is a Throwable; anything else throws ClassCastException.
        Throwable throwable = (Throwable) o;
        EventTracker.reportRequestApiEnd("update_version", versionName, timestamp, false);
        callback.onFail(throwable.toString());
    }
}
