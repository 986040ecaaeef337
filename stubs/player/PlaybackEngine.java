package player;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.CallbackDispatcher), which no registry serves: the player's state change: play-when-ready and the playback state.
public final class PlaybackEngine {
    public static final class StateChange {
        public final boolean playWhenReady;
        public final Info info;

        public StateChange(boolean playWhenReady, Info info) {
            this.playWhenReady = playWhenReady;
            this.info = info;
        }
    }

    public static final class Info {
        public final int playbackState;

        public Info(int playbackState) {
            this.playbackState = playbackState;
        }
    }
}
