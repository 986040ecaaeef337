/*
 * Two-path result callback: onSuccess carries the value, onFailure the exception.
 */
package app.signaling;

public interface Callback<T> {
    void onSuccess(T t);
    void onFailure(Exception exception);
}
