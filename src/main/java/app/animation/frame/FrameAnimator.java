/*
 * Plays a parsed SVGA animation by driving an SVGADrawable's frame index from a ValueAnimator, in
 * one pass from frame 0 to frames.lastFrame. start first calls stop, which cancels and detaches
 * any previous animator and pauses the drawable. CachedImageLoader also calls stop when its view
 * leaves the window.
 */
package app.animation.frame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.animation.api.EndListener;
import app.animation.api.Playable;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;

public final class FrameAnimator implements Playable {

    public SVGADrawable view;

    public ValueAnimator animator;

    public EndListener endListener;

    public SVGAVideoEntity frames;

    public FrameAnimator(SVGADrawable view, SVGAVideoEntity frames) {
        this.view = view;

        if (this.view != null) {
            this.view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.view.setPaused(false);
        }

        this.frames = frames;
    }

    @Override
    public final void start() {
        // Restarting discards the previous animator and its listeners, so an old run stops
        // updating the drawable.
        stop();

        if (view != null && frames != null) {
            view.setPaused(false);
            animator = ValueAnimator.ofInt(0, frames.lastFrame);
            animator.setInterpolator(new LinearInterpolator());
            // The duration covers lastFrame + 1 frames at fps. For example, fps 20 and lastFrame
            // 39 give 1000 / 20 × 40 = 2000 ms.
            animator.setDuration(1000 / frames.fps * (frames.lastFrame + 1));
            animator.setRepeatCount(0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int i = (Integer) animation.getAnimatedValue();
                    view.setFrame(i);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setFrame(frames.lastFrame);
                    endListener.onEnd();
                    view.setPaused(true);
                }
            });
            animator.start();
        }
    }

    public final void stop() {
        if (animator != null) {
            // Calling cancel() on an animator that has started still delivers onAnimationEnd to
            // its listeners. The end listener therefore runs before the listeners are removed
            // below.
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
        if (view != null) {
            view.setPaused(true);
        }
    }

    @Override
    public final void setOnEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

}
