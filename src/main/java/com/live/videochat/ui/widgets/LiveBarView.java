/*
 * Draws a row of rounded bars that rise and fall on their own. Each onDraw moves every bar's top
 * by offset, even bars one way and odd bars the other, then schedules the next draw 32 ms later.
 * bars holds each bar's top as a fraction of the padded content height, so 0.3 starts a bar 30%
 * down, and the bar fills to the bottom.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.live.videochat.StyleableIds;

public class LiveBarView extends View {

    private int barColor;
    private int barGap;
    private Paint paint;

    public int width;
    public int height;

    public LiveBarView(Context context) {
        this(context, null);
    }

    public LiveBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.LiveBarView);
        barColor = array.getColor(0, Color.WHITE);
        barGap = array.getDimensionPixelSize(1, 0);
        // The field initializers for bars and offset run before this constructor body, so the
        // styled value read here replaces the 0.1 default.
        offset = array.getFloat(2, 0.1f);
        array.recycle();
    }

    public float[] bars = new float[]{0.3f, 0.8f, 0.2f};
    public float offset = 0.1f;

    @Override
    public void onDraw(Canvas canvas) {
        // Paint is set up only on the first draw. The padded content size is updated on every draw.
        width = getWidth() - getPaddingStart() - getPaddingEnd();
        height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(barColor);
            paint.setStyle(Paint.Style.FILL);
        }
        float[] bars = this.bars;
        int count = bars.length;

        int gap = barGap;
        if (gap == 0) {
            // A zero gap means automatic spacing, where bars and gaps share the width equally. For
            // example, width 100 with 3 bars gives gap 100 / 5 = 20 and barWidth (100 - 40) / 3 =
            // 20, placing bars at x 0, 40 and 80.
            gap = width / (count * 2 - 1);
        }

        int barWidth = (width - (count - 1) * gap) / count;

        // Only bars[0] is checked, before this frame's step. Once it goes above 0.9 or below 0.3,
        // the direction flips for all bars, and the new sign of offset persists across frames.
        boolean negtive = bars[0] > 0.9f || bars[0] < 0.3f;
        if (negtive) {
            offset = -offset;
        }

        for (int i = 0; i < this.bars.length; i++) {
            this.bars[i] += i % 2 == 0 ? offset : -offset;
            int ang = i * (gap + barWidth);
            int startX = ang + getPaddingStart();
            float startY = getPaddingTop() + height * this.bars[i];
            int endX = startX + barWidth;
            int endY = getPaddingTop() + height;
            // The corner radius is a quarter of barWidth, truncated by integer division.
            canvas.drawRoundRect(startX, startY, endX, endY, barWidth / 4, barWidth / 4, paint);
        }
        // Rescheduling from onDraw keeps the animation running for as long as the view keeps being
        // drawn.
        postInvalidateDelayed(32);
    }

}
