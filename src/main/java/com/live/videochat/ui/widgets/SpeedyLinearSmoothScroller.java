/*
 * Smooth scroller for RecyclerView that gets scroll direction from SpeedyLinearLayoutManager and
 * uses a fixed, density-scaled speed.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SpeedyLinearSmoothScroller extends LinearSmoothScroller {

	public final SpeedyLinearLayoutManager layoutManager;

	public SpeedyLinearSmoothScroller(SpeedyLinearLayoutManager layoutManager, Context ctx) {
		super(ctx);
		this.layoutManager = layoutManager;
	}

	@Override
	public final PointF computeScrollVectorForPosition(int targetPosition) {
		return layoutManager.computeScrollVectorForPosition(targetPosition);
	}

	@Override
	public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		// Returns milliseconds per pixel, which is 300 ms per inch of screen. At 480 dpi that is
		// 0.625 ms, so 1000 px takes about 625 ms.
		return 300f / displayMetrics.densityDpi;
	}
}
