package media;

// Stand-in for a library internal that R8 merged into the app's dispatchers (transport.DispatchCallback), which no registry serves: a media stream reader (ExoPlayer's extractor).
public interface TrackReader {
}
