package foreground;

/**
 * Remembers whether the app is in the foreground, as an observed Boolean last reported it
 * (module.api.CallbackDispatcher kind 11 sets it).
 */
public class ForegroundTracker {

    public volatile boolean isForeground;
}
