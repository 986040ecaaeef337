package tracks;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.DispatchCallback), which no registry serves: holds the player's current track data.
public class TrackHolder {
    public static class Holder {
        public TrackData data;
    }
}
