package callback;

/**
 * Told when a stream of item events starts and stops, and of each item in between.
 */
public interface ItemCallback {
    void onStartEvent();

    void onStopEvent();

    void onItemEvent(Object item);
}
