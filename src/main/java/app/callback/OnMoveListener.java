/*
 * Callback that reports an item moving from one position to another.
 */
package app.callback;

public interface OnMoveListener {

    void onMove(int fromPosition, int toPosition);
}
