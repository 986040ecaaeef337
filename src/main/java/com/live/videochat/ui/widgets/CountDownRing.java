/*
 * Draws a ring that shrinks over a given time and calls back when the time is up. start stores the
 * duration and listener and asks for a redraw. Each draw measures the time since the first frame,
 * paints the remaining arc and asks for another frame. Once the time has passed, it clears its
 * state and notifies the listener.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.live.videochat.StyleableIds;
import com.live.videochat.india.R;

public class CountDownRing extends View {
    public int strokeWidth;
    public boolean clockwise;
    public Paint paint;

    public CountDownRing(Context context) {
        this(context, null);
    }

    public CountDownRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, StyleableIds.CountDownRing, 0, 0);
        // attribute indices within the CountDownRing styleable: 0 clockwise, 1 color, 2 stroke width
        strokeWidth = ta.getLayoutDimension(2, getResources().getDimensionPixelSize(R.dimen.margin_2dp));
        int color = ta.getColor(1, getResources().getColor(R.color.white_alpha_60));
        clockwise=ta.getBoolean(0,false);
        ta.recycle();

        // Canvas angle 0 points right, so turning the view by -90 degrees makes the arc begin at
        // the top.
        setRotation(-90);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }


    public long countDownTime;
    public long startTime;
    public StopListener stopListener;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (countDownTime > 0) {
            // Timing starts at the first frame drawn after start, not at the start call itself.
            if (startTime == 0)
                startTime = System.currentTimeMillis();
            int w = getWidth();
            int h = getHeight();
            long costTime = System.currentTimeMillis() - startTime;

            // This is the elapsed share of a full turn. For example, 2500 ms of 10000 ms gives 90,
            // so the arc sweeps the remaining 270 degrees.
            int angle = (int) (360 * costTime / countDownTime);
            // The rectangle is inset by half the stroke width so the stroke stays inside the view
            // bounds.
            RectF rect = new RectF(strokeWidth/2, strokeWidth/2,w - strokeWidth/2, h- strokeWidth/2);
            // When clockwise, the start point moves forward so the arc empties from its start;
            // otherwise the arc starts at 0 and empties from its end.
            canvas.drawArc(rect, clockwise?angle:0, (360 - angle), false, paint);
            if (costTime < countDownTime) {
                invalidate();
            } else {
                countDownTime = 0;
                startTime = 0;
                if (null != stopListener)
                    stopListener.onStop();
            }
        }
    }


    public interface StopListener {
        void onStop();
    }

    public void start(long countDownTime, StopListener listener) {
        this.countDownTime = countDownTime;
        this.stopListener = listener;
        startTime = 0;
        // postInvalidate lets start be called off the UI thread, and resetting startTime restarts
        // a ring that is already running.
        postInvalidate();
    }
}
