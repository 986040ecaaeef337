/*
 * Combines the session, connection and state-change callbacks with ten lifecycle hooks, from
 * onStart through onFinish.
 */
package app.listener;

public interface AppEventListener extends FullListener, StateChangeListener {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onLoad();
    void onUnload();
    void onRefresh();
    void onReset();
    void onSync();
    void onFinish();
}
