/*
 * Success handler for the update_version request: reports the request end as successful with the
 * stored version name and timestamp, then hands the UpdateResponse to the callback.
 */
package app.upgrade;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.analytics3.EventTracker;

import functions.ResultConsumer;
public final class UpdateSuccessConsumer implements ResultConsumer {
    public final String versionName;
    public final long timestamp;
    public final ApiCallback callback;

    public UpdateSuccessConsumer(String versionName, long timestamp, ApiCallback callback) {
        this.versionName = versionName;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes a VCProto.UpdateResponse; reporting always runs before the callback.
        VCProto.UpdateResponse response = (VCProto.UpdateResponse) o;
        EventTracker.reportRequestApiEnd("update_version", versionName, timestamp, true);
        callback.onSuccess(response);
    }
}
