package core.video.app.base.request;

/** Marks a call screen that holds requests of its own (the live call fragments). */
public interface RequestHolder {
}
