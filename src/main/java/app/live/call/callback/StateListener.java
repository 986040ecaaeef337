/*
 * Callback reporting a change as two flags and an int value.
 */
package app.live.call.callback;

public interface StateListener {
    void onChanged(boolean first, boolean second, int value);
}
