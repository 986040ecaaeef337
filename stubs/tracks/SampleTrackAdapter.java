package tracks;

import media.FormatAdapter;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the MP4 (non-fragmented) reader (plain: reads nothing).
public class SampleTrackAdapter implements FormatAdapter {
    public SampleTrackAdapter() {
    }
}
