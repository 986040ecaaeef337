package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import me.relex.circleindicator.CircleIndicator;

/**
 * A circle indicator that can also be driven without a pager: a count of dots and the selected one.
 */
public class CircleIndicatorEx extends CircleIndicator {

    public CircleIndicatorEx(Context context) {
        super(context);
    }

    public CircleIndicatorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicatorEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows count dots with the one at current selected. */
    public void setIndicatorSize(int count, int current) {
        createIndicators(count, current);
    }

    public void setCurrentPosition(int position) {
        animatePageSelected(position);
    }
}
