package tracks;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.DispatchCallback), which no registry serves: the current track groups and selections of the player.
public class TrackData {
    public final Object group;
    public final TrackInfo info;

    public TrackData(Object group, TrackInfo info) {
        this.group = group;
        this.info = info;
    }
}
