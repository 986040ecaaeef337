package frames;

import media.FormatAdapter;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the Matroska reader (plain: reads nothing).
public class FrameAdapter implements FormatAdapter {
    public FrameAdapter() {
    }
}
