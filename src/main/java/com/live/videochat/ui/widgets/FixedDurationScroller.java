/*
 * Scroller in which every scroll lasts scrollDuration ms, whatever duration the caller asks for.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {

    public int scrollDuration = 0;

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored. For example, when built with 800, a call asking for
        // 250 still runs for 800 ms.
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }
}
