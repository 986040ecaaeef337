/*
 * Scroller whose two startScroll overloads both pass the stored duration to the base class.
 */
package app.ui.dialog2;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that ignores the requested duration and always scrolls for a fixed time.
 */
public class FixedDurationScroller extends Scroller {
    /**
     * The only constructor overwrites this, so the 400 default applies only if the field is never
     * reassigned.
     */
    public int duration = 400;

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    public void startScroll(int startX, int startY, int deltaX, int deltaY) {
        super.startScroll(startX, startY, deltaX, deltaY, this.duration);
    }

    /**
     * The duration argument is ignored in favour of the field.
     */
    public void startScroll(int startX, int startY, int deltaX, int deltaY, int duration) {
        super.startScroll(startX, startY, deltaX, deltaY, this.duration);
    }
}
