package player;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: a playback failure (ExoPlayer's playback exception).
public class PlaybackError extends Exception {
    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
