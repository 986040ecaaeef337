package media;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: a media container reader (ExoPlayer's extractor).
public interface FormatAdapter {
}
