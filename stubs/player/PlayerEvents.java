package player;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: a player event handed to each listener (ExoPlayer's listener-set event).
public interface PlayerEvents {
    void update(Listener listener);

    interface Listener {
        void onPlayerError(PlaybackError error);

        void onPositionDiscontinuity(long position);
    }
}
