/*
 * Clips its children to rounded corners by drawing them into an offscreen layer and then erasing
 * each corner area that lies outside its arc. Each corner's radius comes from XML attributes and
 * falls back to a shared radius, and a corner with radius zero stays square. changeVisibility()
 * wraps visibility changes in fade-in and fade-out animations, separate from the clipping.
 */
package com.live.videochat.ui.widgets;

import com.live.videochat.india.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public Paint roundPaint; //圆角画笔
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public Paint imagePaint; //图片画笔

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            // The value at index 2 is the fallback for any corner whose own attribute is absent.
            // With no attrs, every radius stays 0 and nothing is clipped.
            float defaultRadius = array.getDimension(2, 0);
            topLeftRadius = array.getDimension(3, defaultRadius);
            topRightRadius = array.getDimension(4, defaultRadius);
            bottomLeftRadius = array.getDimension(0, defaultRadius);
            bottomRightRadius = array.getDimension(1, defaultRadius);
            array.recycle();
        }

        //设置画笔颜色为白色
        roundPaint = new Paint();
        roundPaint.setColor(Color.WHITE);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        // DST_OUT erases existing layer pixels wherever this paint draws, so only its alpha
        // matters and the white colour never appears.
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    private void drawTopLeft(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            // The wedge runs from (0, r) to the corner and on to (r, 0). arcTo then follows the 2r
            // square from -90° (its top point), sweeping -90° to 180° (its left point). For r = 20
            // this erases the area between the corner and the quarter circle through (20, 0) and
            // (0, 20).
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The arc starts at 0°, on the right edge at (width, r), and sweeps -90° to the top
            // point (width - r, 0), closing the top-right wedge.
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width,  topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomLeft(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0, height - 2 * bottomLeftRadius, 2 * bottomLeftRadius,height), 90, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            path.arcTo(new RectF(width - 2 * bottomRightRadius, height - 2 * bottomRightRadius, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * show切换动画
     */
    public void changeVisibility(int visibility) {
        // A repeated hidden state is ignored, but VISIBLE always proceeds so it can take over a
        // fade-out still in progress.
        if (getVisibility() == visibility && visibility != View.VISIBLE) return;

        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (getVisibility() == View.GONE || getVisibility() == View.INVISIBLE) return;

            animate().alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // GONE and INVISIBLE both end as GONE. Alpha is reset to 1 so a later
                            // plain setVisibility(VISIBLE) is not left transparent.
                            RoundFrameLayout.this.setVisibility(View.GONE);
                            RoundFrameLayout.this.setAlpha(1);
                            animation.removeAllListeners();
                        }
                    })
                    .start();
        } else if (visibility == View.VISIBLE) {
            if (getVisibility() == View.VISIBLE) {
                // A running fade-out is replaced by a fade back in from the current alpha.
                animate().setListener(null).alpha(1).start();
                return;
            }

            // The fade starts from alpha 0, and the view becomes visible only when the animation
            // begins, so it fades in instead of flashing at full opacity.
            setAlpha(0);
            this.animate().alpha(1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            RoundFrameLayout.this.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines the DST_OUT corners to the children drawn into it, so
        // whatever lies behind this view is not erased. restore() then composites the clipped
        // result.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        canvas.restore();
    }
}
