/*
 * Carries the greet activity and the request start time in milliseconds; GreetResponseCallback
 * subtracts that time from the current time to log the duration.
 */
package app.greet;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.greet.GreetActivity;

public class GreetResponseState implements GreetCallback<VCProto.UserAutoGreetResponse> {
    public final GreetActivity activity;
    public final long startTime;

    public GreetResponseState(GreetActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
}
