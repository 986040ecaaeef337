package greeting;

import com.live.videochat.module.greet.GreetActivity;

/** The greet screen that asked for an auto-greet list and the time of the language pick. */
public final class GreetTimeout {
    public final GreetActivity activity;
    public final long startTime;

    public GreetTimeout(GreetActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    /** Milliseconds since the language was picked. */
    public long elapsed() {
        return System.currentTimeMillis() - startTime;
    }
}
