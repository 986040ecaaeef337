/*
 * Layout that gives press feedback. Pressing scales it toward MIN_SCALE or MAX_SCALE, depending on
 * style, while a mask color fades in. Releasing or cancelling animates back to scale 1 with no
 * mask, and every animation lasts 200 ms. It consumes every touch itself and fires its click
 * listener only when a release animation ends with the last touch point inside its bounds. Each
 * new animation cancels prevAnim if it is running, and curColor carries the current tint into the
 * next one. Padding is derived from MAX_SCALE in a task posted from the constructor.
 */
package com.live.videochat.module.quickmatch.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.StyleableIds;
import com.live.videochat.india.R;
import com.live.videochat.module.discovery.ButtonAnimatorUpdateListener;
import com.live.videochat.module.live.fragment.MultiAnimatorUpdater;


import app.anim.ArgbAnimator;

public class BasicButtonLayout extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Scale targets read from the styled attributes, defaulting to 1.1 and 0.9.
     */
    private float MAX_SCALE;
    private float MIN_SCALE;

    private ScaleStyle style;
    private float lastX;
    private float lastY;
    public volatile boolean isInTouch;
    public Animator prevAnim;
    private int maskColor;
    /**
     * Current mask color, updated by the color animators; each new color animation starts from it.
     */
    private int curColor;

    public BasicButtonLayout(Context context) {
        this(context, null);
    }


    public BasicButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style = ScaleStyle.SCALE_MIN;
        isInTouch = false;
        curColor = 0;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.BasicButtonLayout);
        // Attribute 2 picks the style: 1, the default, gives SCALE_MIN and any other value gives
        // SCALE_MAX.
        int index = typedArray.getInt(2, 1);
        setStyle(index == 1 ? ScaleStyle.SCALE_MIN : ScaleStyle.SCALE_MAX);
        MAX_SCALE = typedArray.getFloat(0, 1.1f);
        MIN_SCALE = typedArray.getFloat(1, 0.9f);
        // The TypedArray is recycled once all three values have been read.
        typedArray.recycle();

        Resources resources = getResources();
        maskColor = resources.getColor(R.color.mask_color);
        setOnTouchListener(this);
        // Posting the task runs it from the message queue after construction has returned, once
        // the view has its size.
        post(this::applyPadding);
    }

    private void applyPadding() {
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();

        float targetWidth = measuredWidth * MAX_SCALE;
        float targetHeight = measuredHeight * MAX_SCALE;

        // Each side gets half the growth at MAX_SCALE, truncated to int: width 200 at 1.1 gives
        // (220 - 200) / 2 = 10 px left and right.
        int horizontalPadding = (int) ((targetWidth - measuredWidth) / 2);
        int verticalPadding = (int) ((targetHeight - measuredHeight) / 2);

        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    private void updateDownColor(ValueAnimator animation) {
        // In SCALE_MAX style the down tint is not recorded, so curColor keeps its previous value.
        if (style == ScaleStyle.SCALE_MAX) {
            return;
        }
        curColor = (Integer) animation.getAnimatedValue();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Coordinates are stored on every event, moves included, so the last position before
        // release decides whether a click fires.
        lastX = ev.getX();
        lastY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startActionDownAnimation();
                break;
            case MotionEvent.ACTION_UP:
                startActionUpAnimation(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                startActionUpAnimation(false);
                break;
        }
        // Returning true for ACTION_DOWN is what makes the later MOVE, UP and CANCEL events reach
        // this listener.
        return true;
    }

    public void onActionUpEnd() {
    }

    public void startActionDownAnimation() {

        // Cancelling the running set lets the new one start from the current scale and tint.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }

        isInTouch = true;
        float scaleX = getScaleX();
        // SCALE_MIN shrinks toward MIN_SCALE and SCALE_MAX grows toward MAX_SCALE.
        float scaleX2 = style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE;
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", scaleX, scaleX2);
        float scaleY = getScaleY();
        float scaleY2 = style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE;
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", scaleY, scaleY2);

        ValueAnimator colorAnim = ArgbAnimator.ofArgb(curColor, maskColor);
        colorAnim.addUpdateListener(new MultiAnimatorUpdater(this, 2));


        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(scaleXAnim, scaleYAnim, colorAnim);
        anim.setDuration(200);
        anim.start();
        prevAnim = anim;
    }


    /**
     * isClick is true for ACTION_UP and false for ACTION_CANCEL. Both animate back to scale 1 and
     * mask color 0.
     */
    public void startActionUpAnimation(boolean isClick) {
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }

        float scaleX = getScaleX();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", scaleX, 1f);
        float scaleY = getScaleY();
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", scaleY, 1f);

        ValueAnimator colorerAnim = ArgbAnimator.ofArgb(curColor, 0);

        colorerAnim.addUpdateListener(new ButtonAnimatorUpdateListener(this, 1));

        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(scaleXAnim, scaleYAnim, colorerAnim);
        anim.setDuration(200);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled gesture returns here without firing a click or running
                // onActionUpEnd.
                if (!isClick) {
                    return;
                }

                // Bounds are in the view's own coordinates: with width 100, a release at x 120
                // fires nothing, while x 50 calls callOnClick.
                if (lastX >= 0 && lastX <= getWidth() && lastY >= 0 && lastY <= getHeight()) {
                    callOnClick();
                }
                isInTouch = false;
                onActionUpEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //nop
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
              //nop
            }
        });
        anim.start();
        prevAnim = anim;

    }

    public void setStyle(ScaleStyle style) {
        this.style = style;
    }

    private void updateUpColor(ValueAnimator animation) {
        curColor = (Integer) animation.getAnimatedValue();
    }

    /**
     * These static accessors let the separate listener classes call the private methods of a given
     * widget.
     */
    public static void callUpdateDownColor(BasicButtonLayout widget, ValueAnimator anim) {
        widget.updateDownColor(anim);
    }

    public static void callUpdateUpColor(BasicButtonLayout widget, ValueAnimator anim) {
        widget.updateUpColor(anim);
    }

    public static void callApplyPadding(BasicButtonLayout widget) {
        widget.applyPadding();
    }

    public enum ScaleStyle {
        /**
         * Maximize Zoom
         */
        SCALE_MAX, /**
         * Minimize Zoom
         */
        SCALE_MIN
    }

}
