/*
 * A ScrollView whose height is capped at half the screen height, whatever height its parent
 * offers.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.live.videochat.utility.DeviceUtils;

public class MaxHeightScrollView extends ScrollView {
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            int screenHeight = DeviceUtils.getScreenHeight();
            // AT_MOST lets shorter content stay short: on a 2000 px screen, the view is at most
            // 1000 px tall. If the screen-height lookup throws, the parent's spec is used
            // unchanged.
            int measureSpec = MeasureSpec.makeMeasureSpec(screenHeight / 2, MeasureSpec.AT_MOST);
            heightMeasureSpec = measureSpec;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
