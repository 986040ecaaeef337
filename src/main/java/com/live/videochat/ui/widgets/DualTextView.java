/*
 * Lays out two single-row text views from item_income_report, one pinned left and one pinned
 * right. The left one is capped so it never comes within gap pixels of the right one. onLayout
 * places both children itself and rewrites the left view's width through a shared LayoutParams
 * object when it does not fit.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.videochat.india.R;

public class DualTextView extends FrameLayout {
    public TextView tvLeft;
    public TextView tvRight;
    public LayoutParams params;
    /**
     * Minimum space in pixels between the two texts.
     */
    public int gap = 10;

    public DualTextView(Context context) {
        this(context, null);
    }

    public DualTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DualTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        inflate(context, R.layout.item_income_report, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
    }

    public TextView getLeftText() {
        return tvLeft;
    }

    public TextView getRightText() {
        return tvRight;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth();
        int leftWidth = tvLeft.getMeasuredWidth();
        int leftHeight = tvLeft.getMeasuredHeight();

        int rightWidth = tvRight.getMeasuredWidth();
        int rightHeight = tvRight.getMeasuredHeight();

        int mostLeftWidth = width - gap - rightWidth;
        // Example: width 500, gap 10 and a right text of 120 give a cap of 370. A left text
        // measured at 400 gets width 370, and setLayoutParams triggers another pass, so this pass
        // places nothing. On the next pass the left text measures 370, fails both tests and keeps
        // the cap. It is then laid out from 0 to 370, and the right text from 380 to 500.
        if (leftWidth > mostLeftWidth) {
            params.width = mostLeftWidth;
            tvLeft.setLayoutParams(params);
        } else {
            // When the cap grows past a capped left text, for example because the right text got
            // shorter, the width goes back to WRAP_CONTENT.
            if (params.width != LayoutParams.WRAP_CONTENT && leftWidth < mostLeftWidth) {
                params.width = LayoutParams.WRAP_CONTENT;
                tvLeft.setLayoutParams(params);
            }
            // Both children are placed at the top. super.onLayout is not called, so no other child
            // is positioned here.
            tvLeft.layout(0, 0, leftWidth, leftHeight);
            tvRight.layout(width - rightWidth, 0, width, rightHeight);
        }
    }
}
