package com.live.videochat.ui.widgets;

import android.content.Context;
import android.widget.Scroller;

/**
 * Every scroll uses scrollDuration and ignores any duration the caller asks for.
 */
public final class FixedDurationScroller extends Scroller {

    public int scrollDuration = 0;

    public FixedDurationScroller(Context c, int i) {
        super(c);
        scrollDuration = i;
    }

    @Override
    public void startScroll(int i, int i1, int i2, int i3, int i4) {
        // The field is public, so a change applies from the next scroll.
        super.startScroll(i, i1, i2, i3, this.scrollDuration);
    }

    @Override
    public void startScroll(int i, int i1, int i2, int i3) {
        super.startScroll(i, i1, i2, i3, this.scrollDuration);
    }
}
