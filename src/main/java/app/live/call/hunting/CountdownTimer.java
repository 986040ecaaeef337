/*
 * Wall-clock timer that measures time since the last restart().
 */
package app.live.call.hunting;

public class CountdownTimer {

    public long startedAt;
    public long timeoutMillis;

    public CountdownTimer() {
    }

    public CountdownTimer(long timeout) {
        this.timeoutMillis = timeout;
    }

    public boolean isExpired() {
        // An unstarted timer (startedAt 0) is never expired. With a timeout of 15000, it expires
        // from 15001 ms after restart().
        return startedAt != 0 && System.currentTimeMillis() - startedAt > timeoutMillis;
    }

    public void restart() {
        startedAt = System.currentTimeMillis();
    }
}
