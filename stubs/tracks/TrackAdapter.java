package tracks;

import java.util.List;

import media.FormatAdapter;
import mediautil.TimeAdjuster;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the fragmented-MP4 reader (plain: reads nothing).
public class TrackAdapter implements FormatAdapter {
    public final int flags;
    public final TimeAdjuster timeAdjuster;
    public final List<?> captionFormats;

    public TrackAdapter(int flags, TimeAdjuster timeAdjuster, Object sideloadedTrack, Object drmInitData, List<?> captionFormats, Object emsgOutput) {
        this.flags = flags;
        this.timeAdjuster = timeAdjuster;
        this.captionFormats = captionFormats;
    }
}
