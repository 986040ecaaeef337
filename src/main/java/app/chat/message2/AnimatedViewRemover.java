/*
 * Slides a button layout's second section down, then detaches the whole layout from its container
 * and notifies a RemovalCallback. animateOut is the only entry point, and the three fields are
 * fixed at construction.
 */
package app.chat.message2;

import app.databinding2.ButtonsBaseBinding2;
import app.util.DeviceUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

/**
 * 以动画方式移除View
 */
public final class AnimatedViewRemover implements AnimationCallback {

    public final ButtonsBaseBinding2 holder;

    public final ViewGroup container;

    public final RemovalCallback callback;

    public AnimatedViewRemover(final ButtonsBaseBinding2 holder, final ViewGroup container, final RemovalCallback callback) {
        this.holder = holder;
        this.container = container;
        this.callback = callback;
    }

    public void animateOut() {
        // Only layoutSecond moves, 200dp downward over 200 ms; layoutRoot is removed once the
        // animator ends.
        holder.layoutSecond.animate().translationY(DeviceUtils.dpToPx(200))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            // Removal errors are swallowed, and the finally block still calls
                            // onRemoved, so the callback fires whether or not removeView succeeds.
                            container.removeView(holder.layoutRoot);
                        } catch (Exception ignored) {
                        } finally {
                            callback.onRemoved();
                        }
                    }
                })
                .setDuration(200)
                .start();
    }
}
