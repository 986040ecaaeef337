/*
 * Receives a call view's message text, enabled state, and start, stop and end events.
 */
package app.ui.binder;

public interface CallListener {
    void setMessage(String text);
    void setEnabled(boolean enabled);
    void onStart2();
    void onStop2();
    void onEnd();
}
