package player;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: the player's position reports.
public final class PositionTracker {
    public static final class PositionInfo {
        public final long position;

        public PositionInfo(long position) {
            this.position = position;
        }
    }
}
