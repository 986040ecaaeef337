/*
 * Draws the matching background drawable across the whole view, then punches a transparent circle
 * out of it near the vertical centre, so content behind the view shows through the hole. The
 * constructor prepares the layer, paint, transfer mode and radius once, and onDraw reuses them on
 * every draw.
 */
package com.live.videochat.module.live.view;

import app.util.DeviceUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.live.videochat.india.R;

public class MatchHollowView extends View {
    public static final int HOLLOW_COLOR = Color.TRANSPARENT;

    public Drawable mDrawable;
    public int mRadius;
    public Paint mPaint;
    public Xfermode mXfermode;

    public MatchHollowView(Context context) {
        this(context, null);
    }

    public MatchHollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchHollowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The software layer gives the view its own pixel buffer, so the SRC_OUT circle clears
        // pixels of the drawable already painted there.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        // Radius is half of 93 dp, giving a 93 dp wide hole.
        mRadius = DeviceUtils.dp2px(93) / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // The drawable is loaded on the first draw, and its bounds take the size the view has at
        // that moment.
        if (mDrawable == null) {
            mDrawable = getResources().getDrawable(R.drawable.bg_matching);
            mDrawable.setBounds(0, 0, width, height);
        }

        mDrawable.draw(canvas);
        mPaint.setXfermode(mXfermode);
        mPaint.setColor(HOLLOW_COLOR);
        // The circle is centred horizontally, and its bottom edge sits 5 dp below the middle: with
        // height 1000 px and radius 140 px the centre y is 500 - 140 + dp2px(5).
        canvas.drawCircle(width / 2, height / 2 - mRadius + DeviceUtils.dp2px(5), mRadius, mPaint);
    }
}
