/*
 * Exposes a single integer state value to callers.
 */
package app.activitypage.callback;

public interface StateProvider {

  int getState();
}
