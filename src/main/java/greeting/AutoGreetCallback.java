package greeting;

import app.analytics3.EventTracker;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.greet.GreetActivity;

/**
 * Receives the auto-greet list for the language picked on the greet screen: reports the result
 * with the time since the pick, and shows the new list while the screen is still open.
 */
public final class AutoGreetCallback implements ApiCallback<VCProto.UserAutoGreetResponse> {
    public final GreetTimeout timeout;

    public AutoGreetCallback(GreetTimeout timeout) {
        this.timeout = timeout;
    }

    @Override
    public void onSuccess(VCProto.UserAutoGreetResponse response) {
        EventTracker.reportAutoGreetResult(true, timeout.elapsed(), "");
        GreetActivity activity = timeout.activity;
        if (activity.isFinishing() || activity.adapter == null) {
            return;
        }
        activity.adapter.submitItems(activity.buildGreetItems(response));
    }

    @Override
    public void onFail(String reason) {
        EventTracker.reportAutoGreetResult(false, timeout.elapsed(), reason);
    }
}
