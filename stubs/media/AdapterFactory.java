package media;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: builds the readers tried on a media stream (ExoPlayer's extractors factory).
public interface AdapterFactory {
    FormatAdapter[] createAdapters();
}
