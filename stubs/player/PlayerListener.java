package player;

// Stand-in for a library internal that R8 merged into the app's dispatchers (transport.DispatchCallback), which no registry serves: the player's event listener (ExoPlayer's player event listener).
public interface PlayerListener {
    interface Listener {
        void onPositionDiscontinuity(int reason);

        void onSeekProcessed();
    }
}
