package sync;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: a stored configuration (Firebase Remote Config's config container).
public class SyncResult {
    public final long fetchTime;

    public SyncResult(long fetchTime) {
        this.fetchTime = fetchTime;
    }
}
