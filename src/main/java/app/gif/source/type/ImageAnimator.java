/*
 * Plays an SVGA drawable frame by frame with a ValueAnimator that steps linearly from frame 0 to
 * the entity's last frame. Each start first resets any earlier run, then drives setFrame on every
 * update and, at the end, shows the last frame, notifies the listener and marks the drawable
 * stopped.
 */
package app.gif.source.type;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;
import app.gif.loader.player.AnimationController;
import app.gif.loader.player.CompleteListener;

public class ImageAnimator implements AnimationController {

    public CompleteListener completeListener;

    public SVGAVideoEntity config;

    public SVGADrawable view;

    /**
     * Any nonzero value leaves the number of extra passes to repeatCount; with the defaults 1 and
     * 0 the animation plays once.
     */
    public int finiteRepeat = 1;

    public ValueAnimator animator;

    public int repeatCount = 0;

    public ImageAnimator(SVGADrawable view, SVGAVideoEntity config) {
        this.view = view;
        if (view != null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setStopped(false);
        }
        this.config = config;
    }

    @Override
    public void start() {
        reset();

        if (view == null || config == null) {
            return;
        }

        view.setStopped(false);

        animator = ValueAnimator.ofInt(0, config.lastFrame);
        animator.setInterpolator(new LinearInterpolator());
        // Integer division truncates the per-frame time: at 30 fps each frame lasts 33 ms, so
        // frames 0 to 59 run for 33 * 60 = 1980 ms.
        animator.setDuration((1000 / config.frameRate) * (config.lastFrame + 1));
        // finiteRepeat 0 means loop forever. Otherwise repeatCount extra passes follow the first.
        if (finiteRepeat == 0) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        } else {
            animator.setRepeatCount(repeatCount);
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int frameIndex = (int) animator.getAnimatedValue();
                view.setFrame(frameIndex);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends on the last frame. completeListener is optional and is only called when it
                // has been set.
                view.setFrame(config.lastFrame);

                if (completeListener != null) {
                    completeListener.onComplete();
                }

                view.setStopped(true);
            }
        });

        animator.start();
    }

    public void reset() {
        // cancel runs while the listeners are still attached, so an animator that is running still
        // reports its end, setting the last frame and calling completeListener, before the
        // listeners are removed.
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }

        if (view != null) {
            view.setStopped(true);
        }
    }
    @Override
    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }
}
