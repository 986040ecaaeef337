package app.reaction;

/**
 * Single-method callback signalling an event without passing any data.
 */
public interface VoidCallback {
    void onEvent();
}
