package mediautil;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: shifts sample times so the first one lands on the given offset (ExoPlayer's timestamp adjuster).
public class TimeAdjuster {
    public final long firstSampleTimestampUs;
    private long offsetUs = Long.MIN_VALUE;

    public TimeAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long adjust(long timeUs) {
        if (offsetUs == Long.MIN_VALUE) {
            offsetUs = firstSampleTimestampUs - timeUs;
        }
        return timeUs + offsetUs;
    }
}
