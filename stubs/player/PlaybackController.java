package player;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.CallbackDispatcher), which no registry serves: a player event handed to each listener (ExoPlayer's listener-set event).
public interface PlaybackController {
    void invoke(Listener listener);

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
