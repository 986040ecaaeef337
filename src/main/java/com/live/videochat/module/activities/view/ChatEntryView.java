/*
 * A floating image button the user can drag. During a drag it follows the finger, with its top
 * held between the status bar and the screen bottom minus a margin. On release it snaps to the
 * left or right screen edge, and a short, small touch counts as a click. Every position change is
 * reported to the TranslationListener. startBreathingLight draws a mask drawable over the image
 * with its alpha pulsing 0→255→0. A looping animator forces redraws during each pulse run, because
 * the alpha updates themselves never invalidate.
 */
package com.live.videochat.module.activities.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class ChatEntryView extends androidx.appcompat.widget.AppCompatImageView {

    private TranslationListener listener = null;
    private ValueAnimator invalidateAnimator;
    private Drawable maskDrawable;
    private Rect broomRect;
    private int maskAlpha = 0;
    /**
     * Space kept free below the view when the drag is clamped.
     */
    private int bottomMargin = 0;
    private ValueAnimator valueAnimatorAlpha;
    public long mClickTime;
    public float mRawX;
    public float mRawY;
    public float mInnerX;
    public float mInnerY;
    /**
     * Upper bound for the view's top during a drag.
     */
    public int statusBarHeight = UIHelper.getStatusBarHeight(App.instance);

    public ChatEntryView(Context context) {
        this(context, null);
    }

    public ChatEntryView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public ChatEntryView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask covers the whole view, so its bounds follow each size change.
        broomRect.left = 0;
        broomRect.top = 0;
        broomRect.right = w;
        broomRect.bottom = h;
        if (maskDrawable != null) {
            maskDrawable.setBounds(broomRect);
        }
    }

    private void init() {
        // The animated values are never read; the animator only triggers a redraw every frame for
        // 10 s, repeating forever.
        invalidateAnimator = ValueAnimator.ofInt(0, 600);
        invalidateAnimator.addUpdateListener(this::onInvalidate);
        invalidateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        invalidateAnimator.setRepeatMode(ValueAnimator.RESTART);
        invalidateAnimator.setDuration(10000);
        initMask();
    }

    private void initMask() {
        maskDrawable = getResources().getDrawable(R.drawable.entry_light_mark,
                getContext().getTheme());
        broomRect = new Rect();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With maskDrawable null, drawMask draws nothing even if alpha is still above zero.
        maskDrawable = null;
        if (invalidateAnimator != null) {
            invalidateAnimator.cancel();
            invalidateAnimator.removeAllListeners();
            invalidateAnimator.removeAllUpdateListeners();
        }

        if (valueAnimatorAlpha != null) {
            valueAnimatorAlpha.cancel();
            valueAnimatorAlpha.removeAllListeners();
            valueAnimatorAlpha.removeAllUpdateListeners();
        }

    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        drawMask(c);
    }

    private void drawMask(Canvas c) {
        // At alpha 0 the mask is invisible, so drawing is skipped.
        if (maskAlpha <= 0) {
            return;
        }
        c.save();
        if (maskDrawable != null) {
            maskDrawable.setAlpha(maskAlpha);
            maskDrawable.draw(c);
        }

        c.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInnerX = event.getX();
                mInnerY = event.getY();
                mClickTime = System.currentTimeMillis();
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Subtracting the touch-down offset inside the view keeps the finger at the same
                // spot on the view while it moves.
                int x = (int) (event.getRawX() - mInnerX);
                int y = (int) (event.getRawY() - mInnerY);
                // The limit keeps the bottom of the view above the margin; for example, screen
                // 2000, view 150, margin 100 gives a largest y of 1750.
                int limit = UIHelper.getScreenHeightWithStatusBar(
                        (Activity) getContext()) - getHeight() - bottomMargin;
                if(y < statusBarHeight){
                    y = statusBarHeight;
                }else if(y > limit){
                    y = limit;
                }
                setX(x);
                setY(y);
                break;
            case MotionEvent.ACTION_UP:
                // A click needs under 500 ms and under 50 px of movement on each axis from
                // touch-down.
                if (System.currentTimeMillis() - mClickTime < 500
                        && Math.abs(event.getRawX() - mRawX) < 50
                        && Math.abs(event.getRawY() - mRawY) < 50) {
                    performClick();
                }

                float autoX = getAutoX(getX());
                setX(autoX);
                break;
        }

        // Every event is consumed, so a click only comes from the ACTION_UP test.
        return true;
    }

    /**
     * Compares the left edge with the position that would center the view; for example, screen
     * 1080 and view 200 give 440, so x 300 snaps to 0 and x 500 snaps to 880.
     */
    private float getAutoX(float x) {
        int screenHalf = UIHelper.getScreenWidth(getContext()) / 2;
        int viewWidth = getWidth();
        int halfWidthViewWidth = screenHalf - viewWidth / 2;
        return x < halfWidthViewWidth ? 0.0F :
                (float) (UIHelper.getScreenWidth(getContext()) - viewWidth);
    }

    @Override
    public void setX(float x) {
        // Both setters report the full position after each change, so a drag step that sets x and
        // then y calls the listener twice.
        super.setX(x);
        if (listener != null) {
            listener.onTranslate(getX(), getY());
        }
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        if (listener != null) {
            listener.onTranslate(getX(), getY());
        }
    }

    private void onMaskAlpha(ValueAnimator va) {
        Object ret = va.getAnimatedValue();
        // Stores the alpha only; the redraw comes from invalidateAnimator.
        maskAlpha = (Integer) ret;
    }

    private void onInvalidate(ValueAnimator va) {
        postInvalidate();
    }

    /** The mask pulse (an int alpha animator, 0..255): the mask is drawn at the animated alpha. */
    public static void onMaskAlphaUpdate(ChatEntryView view, ValueAnimator animator) {
        view.maskAlpha = (Integer) animator.getAnimatedValue();
        view.postInvalidate();
    }

    public void setBottoMovemMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setTranslationListener(TranslationListener listener) {
        this.listener = listener;
    }

    public void startBreathingLight() {

        // One run is 5 pulses of 2000 ms each, since repeatCount 4 adds four repeats; when a run
        // ends, the redraw animator pauses and the pulse restarts after a 5000 ms delay.
        valueAnimatorAlpha = ValueAnimator.ofInt(0, 255, 0);
        valueAnimatorAlpha.addUpdateListener(this::onMaskAlpha);
        valueAnimatorAlpha.setDuration(2000);
        valueAnimatorAlpha.setRepeatMode(ValueAnimator.RESTART);
        int repeatCount = 4;
        valueAnimatorAlpha.setRepeatCount(repeatCount);
        valueAnimatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                invalidateAnimator.resume();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                invalidateAnimator.pause();
                valueAnimatorAlpha.setStartDelay(5000);
                valueAnimatorAlpha.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // On cancel, the listeners are removed, so this restart hook is detached from the
                // animator.
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
        valueAnimatorAlpha.start();
        invalidateAnimator.start();
    }

    public interface TranslationListener {
        /**
         * Receives the view's x and y after each setX or setY.
         */
        void onTranslate(float x, float y);
    }
}
