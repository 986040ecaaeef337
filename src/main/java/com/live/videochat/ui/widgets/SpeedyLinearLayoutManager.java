/*
 * Supplies a LinearLayoutManager whose smooth scrolls run at a speed set by one shared constant.
 * smoothScrollToPosition builds a LinearSmoothScroller that gets its direction from this manager,
 * aims it at the position and starts it.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Static and not final, so assigning it changes the speed of every instance's later smooth
     * scrolls; a larger value scrolls more slowly.
     */
    public static float MILLISECONDS_PER_INCH = 300f;

    public SpeedyLinearLayoutManager(Context c, int orientation, boolean reverseLayout) {
        super(c, orientation, reverseLayout);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    //This controls the direction in which smoothScroll looks
                    //for your view
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Reuses the layout manager's own vector, so the search direction follows
                        // this layout's orientation and reverse setting.
                        return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(
                                targetPosition);
                    }

                    //This returns the milliseconds it takes to
                    //scroll one pixel.
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // At 480 dpi this gives 300 / 480 = 0.625 ms per pixel, so covering 1000
                        // pixels takes about 625 ms.
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                    }
                };

        // target position of the scroller
        smoothScroller.setTargetPosition(position);
        // Passes the configured scroller to the RecyclerView, which then drives the scroll frame
        // by frame.
        startSmoothScroll(smoothScroller);
    }

}
