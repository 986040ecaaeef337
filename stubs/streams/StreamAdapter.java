package streams;

import media.FormatAdapter;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the FLV reader (plain: reads nothing).
public class StreamAdapter implements FormatAdapter {
    public StreamAdapter() {
    }
}
