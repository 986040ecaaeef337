package app.rtc.signaling;

/**
 * Callback for the result of an operation.
 */
public interface Callback<T> {
    /**
     * Implementations receive the operation's result here; failures go to onFailure instead.
     */
    void onSuccess(T o);
    void onFailure(Exception result);
}
