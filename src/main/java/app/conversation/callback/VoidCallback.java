package app.conversation.callback;

/** Told that the stored conversations changed. */
public interface VoidCallback {
    void invoke();
}
