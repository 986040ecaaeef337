/*
 * Callback reporting that an item moved from one position to another.
 */
package callbacks;

public interface MoveListener {
    void onMove(int fromPosition, int toPosition);
}
