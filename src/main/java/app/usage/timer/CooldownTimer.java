/*
 * Reports whether more than the timeout has passed since the recorded start; a zero start never
 * counts as elapsed.
 */
package app.usage.timer;

public class CooldownTimer {
    public long lastStartMillis;
    public long timeoutMillis;

    public CooldownTimer() {}

    public boolean exceedsLimit() {
        System.currentTimeMillis();
        // With a 15000 ms timeout, a start 16000 ms ago gives true and one 10000 ms ago gives
        // false.
        return lastStartMillis != 0L && System.currentTimeMillis() - lastStartMillis > timeoutMillis;
    }

    public CooldownTimer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final void markStart() {
        lastStartMillis = System.currentTimeMillis();
    }
}
