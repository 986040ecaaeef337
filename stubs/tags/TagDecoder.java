package tags;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: decides which ID3 frames to decode (ExoPlayer's ID3 frame predicate).
public interface TagDecoder {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
