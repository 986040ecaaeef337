/*
 * Callback with separate success and failure hooks, neither carrying data.
 */
package app.reaction;

public interface StateListener {
    void onSuccess();

    void onFailure();
}
