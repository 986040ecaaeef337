/*
 * Positions and animates a circular progress indicator that slides down from above the top edge as
 * the user pulls. onPullMove maps each drag distance to the circle's top, the ring's trim, arrow
 * and rotation, and the ring's fade. finishPull then either calls setRefreshing to park the circle
 * maxTravel below its hidden top and spin, or slides it back and shrinks it. Every move goes by
 * delta through setCircleTop, which keeps currentTop in step with the view. createView must run
 * first, since every other method uses circleView or progressDrawable.
 */
package com.live.videochat.ui.widgets.newrefreshlayout;

import compat.ViewCompatHelper;
import compat.ViewPropertyCompat;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import java.util.WeakHashMap;

import progress.CircleImageView;
import progress.CircularProgressDrawable;
import progress.ProgressRingHolder;

public final class NewSwipeIndicator implements RefreshHeaderIndicator {

    public Context context;

    public CircularProgressDrawable progressDrawable;
    public CircleImageView circleView;
    public View target;
    public int circleDiameter;
    /**
     * currentTop caches the circle's top after each setCircleTop; targetTop is the hidden resting
     * top, and startTop is where an animation begins.
     */
    public int currentTop;
    public int targetTop;
    public int startTop;
    /**
     * Drag distance that triggers a refresh; it is also the circle's travel while pulling and its
     * resting depth while refreshing.
     */
    public int maxTravel;
    public float totalDragDistance = -1;
    public ProgressRingHolder circleDrawable;
    public boolean refreshing;
    public boolean notifyListenerOnEnd;

    public Animation scaleDownAnimation;
    public Animation alphaUpAnimation;
    public Animation alphaDownAnimation;

    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    public final DecelerateInterpolator interpolator;

    public NewSwipeIndicator(Context context, View target) {
        this.context = context;
        this.target = target;

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        interpolator = new DecelerateInterpolator(2f);

        circleDiameter = (int) (metrics.density * 40f);
        // Starts one diameter above the top edge, fully hidden; with density 2 that is -80 px, and
        // both distances are 128 px.
        currentTop = targetTop = -circleDiameter;
        totalDragDistance = maxTravel = (int) (metrics.density * 64f);
    }

    public final View createView() {
        this.circleView = new CircleImageView(this.context, 0xFFFAFAFA);
        this.progressDrawable = new CircularProgressDrawable(this.context, this.target);
        this.progressDrawable.ringState.backgroundColor = 0xFFFAFAFA;
        this.circleView.setImageDrawable(progressDrawable);
        this.circleView.setVisibility(View.GONE);
        // startTop is still 0 here, so fraction 1 moves the new view straight to targetTop.
        this.moveToFraction(1f);
        this.circleView.setLayoutParams(new ViewGroup.LayoutParams(this.circleDiameter, this.circleDiameter));
        return this.circleView;
    }

    //重置状态
    public final void resetView() {
        this.circleView.clearAnimation();
        this.progressDrawable.stopAnimation();
        this.circleView.setVisibility(View.GONE);
        this.circleView.getBackground().setAlpha(255);
        this.progressDrawable.ringState.alpha = 255;
        // setCircleTop takes a delta, so targetTop minus currentTop returns the circle to its
        // hidden top.
        this.setCircleTop(this.targetTop - currentTop);
        this.currentTop = circleView.getTop();
    }

    /**
     * Shrinks the circle from full size to zero over 150 ms, with a new animation object on each
     * call.
     */
    public final void animateHide(Animation.AnimationListener listener) {
        scaleDownAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                setCircleScale(1.0f - interpolatedTime);
            }
        };
        scaleDownAnimation.setDuration(150L);
        circleView.animationListener = listener;
        circleView.clearAnimation();
        circleView.startAnimation(scaleDownAnimation);
    }

    public final Animation offsetAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            moveToFraction(interpolatedTime);
        }
    };

    /**
     * Interpolates linearly from startTop to targetTop and moves by the difference from the
     * current top; startTop 100, targetTop -80 and fraction 0.5 give 10.
     */
    public final void moveToFraction(float fraction) {
        int end = startTop + (int) ((targetTop - startTop) * fraction);
        int offset = end - circleView.getTop();
        setCircleTop(offset);
    }

    public final Animation returnAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Goes from startTop to maxTravel below the hidden top as the arrow shrinks to
            // nothing; with density 2 it ends at 48 px. This local targetTop shadows the field.
            int destinationTop = targetTop + maxTravel;
            int targetTop = startTop + (int) ((destinationTop - startTop) * interpolatedTime);
            int offset = targetTop - circleView.getTop();
            setCircleTop(offset);

            CircularProgressDrawable.Ring ring = progressDrawable.ringState;
            float arrowScale = 1.0f - interpolatedTime;
            if (arrowScale != ring.arrowScale) {
                ring.arrowScale = arrowScale;
                ring.invalidateRing();
            }
        }
    };

    /**
     * Moves the circle by top pixels, not to an absolute position, then caches the new top.
     */
    public final void setCircleTop(int top) {
        ViewCompatHelper.offsetTopAndBottom(circleView, top);
        this.currentTop = circleView.getTop();
    }

    public final void setCircleScale(float scale) {
        View view = circleView;
        WeakHashMap<View, ViewPropertyCompat> map = ViewCompatHelper.propertyAnimators;
        view.setScaleX(scale);
        circleView.setScaleY(scale);
    }

    public final void setRefreshing(boolean refreshing, final boolean notify) {
        // Acts only on a change of state. Turning on runs the 200 ms return slide with
        // hideListener, whose end starts the spinner and calls onRefresh if notify is set. Turning
        // off shrinks the circle, and the same listener then resets it.
        if (this.refreshing != refreshing) {
            this.notifyListenerOnEnd = notify;
            this.refreshing = refreshing;
            if (refreshing) {
                startTop = currentTop;
                returnAnimation.reset();
                returnAnimation.setDuration(200L);
                returnAnimation.setInterpolator(this.interpolator);
                if (hideListener != null) {
                    circleView.animationListener = hideListener;
                }
                circleView.clearAnimation();
                circleView.startAnimation(returnAnimation);
            } else {
                animateHide(hideListener);
            }
        }
    }

    public Animation.AnimationListener hideListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The branch depends on refreshing when the animation ends, so a state change during
            // it decides the outcome.
            if (refreshing) {
                progressDrawable.ringState.alpha = 255;
                progressDrawable.start();
                if (notifyListenerOnEnd && refreshListener != null) {
                    refreshListener.onRefresh();
                }
                currentTop = circleView.getTop();
            } else {
                resetView();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public final void finishPull(float dy) {
        // Past the drag distance a notified refresh starts. Otherwise refreshing is cleared
        // directly, without setRefreshing, the trims are emptied, and the circle slides back to
        // its hidden top over 200 ms before shrinking.
        if (dy > totalDragDistance) {
            setRefreshing(true, true);
        } else {
            refreshing = false;
            progressDrawable.ringState.setStartTrim(0f);
            progressDrawable.ringState.setEndTrim(0f);
            Animation.AnimationListener listener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    animateHide(null);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
            startTop = currentTop;
            offsetAnimation.reset();
            offsetAnimation.setDuration(200L);
            offsetAnimation.setInterpolator(this.interpolator);
            circleView.animationListener = listener;
            circleView.clearAnimation();
            circleView.startAnimation(offsetAnimation);
            progressDrawable.ringState.setSpinning(false);
        }
    }

    public final void onPullMove(float dy) {

        progressDrawable.ringState.setSpinning(true);

        // With density 2, distances of 128 and targetTop -80: dy 64 gives a drag percent of 0.5,
        // tension 0 and circleTop -16. dy 256 gives percent 1, overscroll 128, tension 0.375,
        // extra move 96 and circleTop 144.
        float originalDragPercent = Math.min(1f, Math.abs(dy / totalDragDistance));
        float extraOS = Math.abs(dy) - totalDragDistance;
        float slingshotDist = maxTravel;
        // Tension grows with the overscroll beyond the drag distance
        float tensionSlingshotPercent = Math.max(0f, Math.min(extraOS, slingshotDist * 2f) / slingshotDist);
        // The slingshot percent is capped at 2, so tension peaks at 0.5 and extraMove at
        // maxTravel; the circle never goes past targetTop plus twice maxTravel.
        float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
        float extraMove = slingshotDist * tensionPercent * 2;

        // Zero until the drag passes 40% of the threshold, then rises to 1 at the threshold; it
        // drives the trim, arrow and rotation below.
        float strokeStart = ((float) Math.max(originalDragPercent - 0.4, 0.0) * 5f) / 3;
        float rotation = ((tensionPercent * 2f) + ((strokeStart * 0.4f) + -0.25f)) * .5f;
        int circleTop = targetTop + (int) (slingshotDist * originalDragPercent + extraMove);
        if (circleView.getVisibility() != View.VISIBLE) {
            circleView.setVisibility(View.VISIBLE);
        }
        View view = this.circleView;
        WeakHashMap<View, ViewPropertyCompat> map = ViewCompatHelper.propertyAnimators;
        view.setScaleX(1f);
        this.circleView.setScaleY(1f);

        // Alpha checks
        if (dy < totalDragDistance) {
            // Below the threshold the ring fades toward alpha 76, and at or past it back to 255. A
            // new fade is made only when none of that kind is running, so repeated moves do not
            // restart it.
            if (progressDrawable.ringState.alpha > 76) {
                Animation animation = alphaUpAnimation;
                if (animation == null || !animation.hasStarted() || animation.hasEnded()) {
                    alphaUpAnimation = createAlphaAnimation(progressDrawable.ringState.alpha, 76);
                }
            }
        } else if (progressDrawable.ringState.alpha < 255) {
            Animation animation = alphaDownAnimation;
            if (animation == null || !animation.hasStarted() || animation.hasEnded()) {
                alphaDownAnimation = createAlphaAnimation(progressDrawable.ringState.alpha, 255);
            }
        }

        float strokeEnd = strokeStart * 0.8f;
        CircularProgressDrawable drawable = progressDrawable;
        // The arc is capped at 0.8 of the ring, reached once strokeStart hits 1.
        float endTrim = Math.min(0.8f, strokeEnd);

        drawable.ringState.setStartTrim(0f);
        drawable.ringState.setEndTrim(endTrim);

        float arrowScale = Math.min(1f, strokeStart);
        CircularProgressDrawable.Ring ring = progressDrawable.ringState;
        if (arrowScale != ring.arrowScale) {
            ring.arrowScale = arrowScale;
            ring.invalidateRing();
        }

        progressDrawable.ringState.setRotation(rotation);

        // Converted to a delta because setCircleTop moves by an offset.
        int offset = circleTop - currentTop;

        setCircleTop(offset);
    }

    /**
     * Fades the ring alpha over 300 ms, truncating each frame; 255 to 76 at t 0.5 gives 165.
     * Starting it clears the circle's stored listener and current animation, so it replaces a
     * running slide.
     */
    public final Animation createAlphaAnimation(int startValue, int endValue) {
        Animation alphaAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                int alpha = (int) (startValue + ((endValue - startValue) * interpolatedTime));
                progressDrawable.ringState.alpha = alpha;
            }
        };
        alphaAnimation.setDuration(300L);
        circleView.animationListener = null;
        circleView.clearAnimation();
        circleView.startAnimation(alphaAnimation);
        return alphaAnimation;
    }

}
