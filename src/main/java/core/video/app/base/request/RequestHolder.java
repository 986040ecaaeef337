package core.video.app.base.request;

/** Marks a call screen that holds requests of its own (the live call fragments). */
public interface RequestHolder {
    /** Whether a request of this screen is still in flight (back is then ignored). */
    boolean hasPendingRequest();
}
