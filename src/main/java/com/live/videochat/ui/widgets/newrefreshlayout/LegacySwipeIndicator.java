/*
 * Drives a pull-to-refresh indicator that scrolls a target view by up to totalDragDistance pixels
 * to reveal a spinning circle. startResetIfIdle runs scrollAnimation through animateToStart. On
 * every frame, clampScrollOffset keeps the accumulated scroll in range. When the scroll ends,
 * resetListener starts the spinner and fires onRefreshTriggered once. resetState clears the
 * trigger and the scroll count for the next pull. createView must run before resetState or the
 * listener's end, since both use progressDrawable.
 */
package com.live.videochat.ui.widgets.newrefreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import com.live.videochat.india.R;

import progress.CircleImageView;
import progress.CircularProgressDrawable;

public final class LegacySwipeIndicator implements RefreshIndicator {

    /**
     * Set once onRefreshTriggered has fired; blocks further calls until resetState clears it.
     */
    public boolean refreshTriggered;
    /**
     * Pixels the target has scrolled so far, kept within 0 and totalDragDistance by
     * clampScrollOffset.
     */
    public int totalScroll;
    public Context context;

    public CircularProgressDrawable progressDrawable;
    public CircleImageView circleView;
    public View target;
    public int circleDiameter;
    public int circleMargin;
    /**
     * This default is replaced in the constructor by the colorPrimaryDark resource.
     */
    public int backgroundColor = 0xFFFAFAFA;
    public int accentColor;

    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    public int totalDragDistance;
    /**
     * True while the scroll animation runs with resetListener; startResetIfIdle checks it so a
     * running scroll is not restarted.
     */
    public volatile boolean animationRunning;

    public final DecelerateInterpolator interpolator;

    public LegacySwipeIndicator(Context context, View target) {
        this.circleMargin = 5;

        this.context = context;
        this.target = target;

        this.backgroundColor = context.getResources().getColor(R.color.colorPrimaryDark);
        // Reads the theme's colorAccent, falling back to the background color if it cannot be
        // read.
        TypedArray array = this.context.getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.colorAccent
        });
        try {
            accentColor = array.getColor(0, backgroundColor);
        } catch (Exception e) {
            accentColor = backgroundColor;
        }

        // With density 2 the circle is 80 px, the 5 dp margin 10 px and the drag distance 100 px,
        // which equals the circle plus the top and bottom margins set in createView.
        float density = this.context.getResources().getDisplayMetrics().density;
        circleDiameter = (int) (40f * density);
        circleMargin = (int) (circleMargin * density);
        totalDragDistance = circleDiameter + 2 * circleMargin;

        interpolator = new DecelerateInterpolator(2f);
        array.recycle();
    }

    // Scrolls the target by the remaining part of the drag distance
    public final Animation scrollAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Scrolls by a share of the distance still remaining, because clampScrollOffset
            // updates totalScroll on each frame. From 40 of 100 px: t 0.5 scrolls 30 to reach 70,
            // t 0.8 scrolls 24 to reach 94, and t 1 covers the rest, ending at exactly 100.
            int targetScroll = (int) ((totalDragDistance - totalScroll) * interpolatedTime);
            target.scrollBy(0, clampScrollOffset(targetScroll));
        }
    };

    public boolean stopped = false;

    public final void animateToStart(Animation.AnimationListener listener) {
        this.scrollAnimation.reset();
        this.scrollAnimation.setDuration(200);
        this.scrollAnimation.setInterpolator(interpolator);

        // A null listener leaves the listener set by an earlier call in place.
        if(listener != null)
            scrollAnimation.setAnimationListener(listener);
        target.clearAnimation();
        target.startAnimation(scrollAnimation);
    }

    public Animation.AnimationListener resetListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animationRunning = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) { /* not needed */ }

        @Override
        public void onAnimationEnd(Animation animation) {
            // stopped suppresses the spinner and the callback, but animationRunning is still
            // cleared below.
            if (!stopped) {
                progressDrawable.ringState.alpha = 255;
                progressDrawable.start();
                if (!refreshTriggered && refreshListener != null) {
                    refreshTriggered = true;
                    refreshListener.onRefreshTriggered();
                }
            }
            animationRunning = false;
        }
    };

    public final void startResetIfIdle() {
        if(animationRunning)
            return; // no action
        animateToStart(this.resetListener);
    }

    /**
     * Adds amount to totalScroll and returns only the part that fits in the range. With a distance
     * of 100 at 90, amount 30 returns 10 and stores 100; at 10, amount -30 returns -10 and stores
     * 0.
     */
    public final int clampScrollOffset(int amount) {
        totalScroll += amount; // update total scroll
        if(totalScroll > totalDragDistance) {
            int overshoot = totalScroll - totalDragDistance;
            totalScroll = totalDragDistance;
            return amount - overshoot;
        } else if(totalScroll < 0) {
            amount -= totalScroll;
            totalScroll = 0;
        }
        return amount;
    }

    public final void resetState() {
        refreshTriggered = false;
        if(progressDrawable.animation.isRunning())
            progressDrawable.stopAnimation();
        // Zeroing the count makes the next scroll animation cover the full drag distance again.
        totalScroll = 0;
    }

    /**
     * Puts the progress drawable at 0.8 scale in the accent color inside the circle; the diameter
     * plus both margins equals totalDragDistance.
     */
    public final View createView() {
        this.circleView = new CircleImageView(this.context, this.backgroundColor);
        this.progressDrawable = new CircularProgressDrawable(this.context, this.target);
        this.progressDrawable.ringState.backgroundColor = this.backgroundColor;
        this.progressDrawable.setProgressScale(0.8f);
        this.progressDrawable.setColorSchemeColor(this.accentColor);
        this.circleView.setImageDrawable(progressDrawable);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(this.circleDiameter, this.circleDiameter);
        params.setMargins(0, this.circleMargin, 0, this.circleMargin);
        this.circleView.setLayoutParams(params);
        return this.circleView;
    }

}
