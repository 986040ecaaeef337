package common.lifecycle;

/**
 * Receives each value an {@link common.live.ObservableData} takes, once registered on it.
 */
public interface Callback<T> {
    void onResult(T value);
}
