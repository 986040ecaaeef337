/*
 * Holds time and byte counters for measuring download speed, with a sampling interval that starts
 * at 1000 and can be changed through setInterval.
 */
package app.material.download;

public class DownloadStats implements IntervalConfigurable {
    public long startTime;
    public long startBytes;
    public long lastTime;
    public long lastBytes;
    public int speed;
    public int interval;

    public DownloadStats() {
        super();
        this.interval = 1000;
    }

    @Override
    public void setInterval(int interval) {
        this.interval = interval;
    }
}
