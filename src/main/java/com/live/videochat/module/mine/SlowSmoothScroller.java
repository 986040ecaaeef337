/*
 * Centering smooth scroller that moves three times slower than the usual 25 ms per inch.
 */
package com.live.videochat.module.mine;

import android.content.Context;
import android.util.DisplayMetrics;

import com.live.videochat.ui.widgets.PagerLayoutManager;

/**
 * smooth scroller for work report
 */
public final class SlowSmoothScroller extends PagerLayoutManager.CenterSmoothScroller {

    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel are 25 divided by dpi, then tripled; at 480 dpi this gives about
        // 0.156 ms.
        return 3.0f * (25f / displayMetrics.densityDpi);
    }
}
