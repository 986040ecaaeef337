package tracks;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.DispatchCallback), which no registry serves: the player's track information and its listener (ExoPlayer's tracks-changed event).
public class TrackInfo {
    public final Object[] tracks;

    public TrackInfo(Object[] tracks) {
        this.tracks = tracks;
    }

    public interface TracksListener {
        void onTracksChanged(Object trackGroups, Object[] trackSelections);
    }
}
