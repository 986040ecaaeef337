/*
 * An image button that gives its own press feedback instead of relying on the platform's click
 * handling. On touch down it animates scale toward MIN_SCALE or MAX_SCALE, and in SCALE_MIN style
 * it also fades a mask tint onto the drawable. On release or cancel it animates back to scale 1
 * and no tint. On release it calls callOnClick only when the last touch point lies inside the
 * view. Each new animation cancels the previous one and starts from the current scale and tint, so
 * quick taps blend together.
 */
package com.live.videochat.module.quickmatch.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.anim.ArgbAnimator;

import com.live.videochat.StyleableIds;
import com.live.videochat.india.R;

/**
 * 通用的点击效果ImageView
 */
public class BasicButtonView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Starts as SCALE_MIN, but the constructor always replaces it with the styled attribute value.
     */
    private ScaleStyle style = ScaleStyle.SCALE_MIN;

    /**
     * Target scale in SCALE_MAX style; the initial padding uses it in either style.
     */
    private float MAX_SCALE; // 默认1.1倍
    private float MIN_SCALE; // 默认0.9倍

    /**
     * Holds the last started animator set, so the next press or release can cancel it before
     * starting its own.
     */
    private Animator prevAnim;
    /**
     * Tint that a press fades toward; it is also the fixed tint shown while the view is disabled.
     */
    private int maskColor;
    /**
     * Holds the tint last applied, so the next color animation starts from it rather than jumping.
     */
    private int curColor = Color.TRANSPARENT;
    /**
     * Holds the view-local point of the latest touch event, which the release animation checks
     * when it ends.
     */
    private float lastX, lastY;

    //region constructor

    public BasicButtonView(Context context) {
        this(context, null);
    }

    public BasicButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.BasicButtonView);
        // A style value of 1, or no value at all, selects SCALE_MIN; any other number selects
        // SCALE_MAX.
        final ScaleStyle style = array.getInt(2, 1) == 1 ? ScaleStyle.SCALE_MIN : ScaleStyle.SCALE_MAX;
        setStyle(style);
        MAX_SCALE = array.getFloat(0, 1.1f);
        MIN_SCALE = array.getFloat(1, 0.9f);
        // The TypedArray must be recycled once the last value has been read from it.
        array.recycle();
        maskColor = getResources().getColor(R.color.mask_color);
        setOnTouchListener(this);
        // Posted so it runs on a later main-loop pass, when the view usually has a size; with
        // width 0 the padding comes out as 0.
        post(() -> applyInitialPadding());
    }

    //endregion

    private void applyInitialPadding() {
        // Insets the image by half the extra size MAX_SCALE would add. For example, 100 px wide at
        // 1.1 gives (110 - 100) / 2 = 5 px per side.
        final int dx = (int) ((getWidth() * MAX_SCALE - getWidth()) / 2f);
        final int dy = (int) ((getHeight() * MAX_SCALE - getHeight()) / 2f);
        setPadding(dx, dy, dx, dy);
    }

    private void applyDownColorFrame(ValueAnimator animation) {
        // SCALE_MAX gets no press tint, and curColor stays unchanged, so the release fade has
        // nothing to remove.
        if (style == ScaleStyle.SCALE_MAX) {
            return;
        }
        curColor = (int) animation.getAnimatedValue();
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            // mutate() keeps the color filter on this drawable alone, rather than on state shared
            // with other users of the same resource.
            drawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /** Static entry point to the press tint frame, for the app's shared animator listener. */
    public static void applyAnimatorUpdate(BasicButtonView view, ValueAnimator animation) {
        view.applyDownColorFrame(animation);
    }

    private void applyUpColorFrame(ValueAnimator animation) {
        curColor = (int) animation.getAnimatedValue();
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    //region click event behaviour

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // The point is stored on every event, including moves, so the release check sees where the
        // finger last was.
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startActionDownAnimation();
                break;
            }
            case MotionEvent.ACTION_UP: {
                startActionUpAnimation(true);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                startActionUpAnimation(false);
                break;
        }
        // Returning true consumes every event, so the normal click path never runs; clicks come
        // only from the release animation.
        return true;
    }

    public void startActionDownAnimation() {
        // Without this cancel, two sets would drive scaleX and scaleY at the same time.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        // Starts from the current scale, so a press during a release animation shrinks from
        // wherever the view is.
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        final ValueAnimator color = ArgbAnimator.ofArgb(curColor, maskColor);
        color.addUpdateListener(animation -> applyDownColorFrame(animation));
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, color);
        animatorSet.setDuration(200);
        animatorSet.start();
        prevAnim = animatorSet;
    }

    public void startActionUpAnimation(final boolean notifyClick) {
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 1f);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 1f);
        final ValueAnimator color = ArgbAnimator.ofArgb(curColor, Color.TRANSPARENT);
        color.addUpdateListener(animation -> applyUpColorFrame(animation));
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, color);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }

            // Animator also calls this after a cancel, so the bounds check uses whichever touch
            // was recorded last.
            @Override
            public void onAnimationEnd(final Animator animation) {
                if (!notifyClick) {
                    return;
                }
                // The coordinates are view-local. A release at x = 120 on a 100 px wide view gives
                // no click.
                if (lastX >= 0 && lastX <= getWidth() && lastY >= 0 && lastY <= getHeight()) {
                    callOnClick();
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }
        });
        animatorSet.start();
        prevAnim = animatorSet;
    }

    //endregion

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            // Disabling shows the mask tint and enabling clears it; curColor is not changed here.
            drawable.mutate().setColorFilter(enabled ? Color.TRANSPARENT : maskColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setStyle(ScaleStyle style) {
        this.style = style;
    }

    /**
     * SCALE_MIN shrinks the view and tints it on press; SCALE_MAX enlarges it with no tint.
     */
    public enum ScaleStyle {
        SCALE_MAX,
        SCALE_MIN
    }
}
