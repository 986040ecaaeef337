/*
 * Receives raw touch events passed on from a view for custom handling.
 */
package chat.list.scroll;

import android.view.MotionEvent;

public interface TouchEventListener {
    void onTouchEvent(MotionEvent ev);
}
