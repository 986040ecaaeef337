package chunks;

import media.FormatAdapter;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the MP3 reader (plain: reads nothing).
public class ChunkAdapter implements FormatAdapter {
    public ChunkAdapter() {
    }
}
