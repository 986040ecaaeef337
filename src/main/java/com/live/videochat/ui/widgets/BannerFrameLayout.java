package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The square frame that holds a banner: as tall as it is wide when its height is not fixed.
 */
public class BannerFrameLayout extends FrameLayout {

    public BannerFrameLayout(Context context) {
        super(context);
    }

    public BannerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            heightMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
