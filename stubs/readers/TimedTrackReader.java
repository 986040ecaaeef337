package readers;

import media.TrackReader;

// Stand-in for a library internal that R8 merged into the app's dispatchers (transport.DispatchCallback), which no registry serves: a reader that starts at a fixed time offset (plain: reads nothing).
public class TimedTrackReader implements TrackReader {
    public final long firstTimeUs;

    public TimedTrackReader(long firstTimeUs) {
        this.firstTimeUs = firstTimeUs;
    }
}
