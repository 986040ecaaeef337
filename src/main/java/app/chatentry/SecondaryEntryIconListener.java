/*
 * Glide listener for a secondary entry button icon. On success it pops the icon from 10% to 120%
 * and back to full size over 600 ms. On failure it clears the shown flag on the controller reached
 * through EntryShowCallback. Unlike the main entry listener, it attaches no follow-up animation
 * listener, and both callbacks return false so Glide's default handling still runs.
 */
package app.chatentry;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.databinding2.BaseButtonBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class SecondaryEntryIconListener implements RequestListener {

    public final EntryShowCallback entry;
    public final BaseButtonBinding icon;

    public SecondaryEntryIconListener(EntryShowCallback entry, BaseButtonBinding icon) {
        this.entry = entry;
        this.icon = icon;
    }

    @Override
    public boolean onResourceReady(Object resource, Object view, Target target, DataSource dataSource, boolean isFirstResource) {

        Drawable drawable = (Drawable) resource;
        // Posting defers the work to the view's message queue, so the pivot is computed from the
        // icon's bounds at that time.
        icon.icon.post(() -> {
            icon.container.setScaleX(1);
            icon.container.setScaleY(1);
            icon.icon.setPivotX((icon.icon.getRight() - icon.icon.getLeft()) / 2);
            icon.icon.setPivotY((icon.icon.getBottom() - icon.icon.getTop()) / 2);

            AnimatorSet breakingAnimator = new AnimatorSet();
            breakingAnimator.playTogether(
                    ObjectAnimator.ofFloat(icon.icon, View.SCALE_X, 0.1f, 1.2f, 1),
                    ObjectAnimator.ofFloat(icon.icon, View.SCALE_Y, 0.1f, 1.2f, 1)
            );
            breakingAnimator.setInterpolator(new DecelerateInterpolator());
            breakingAnimator.setDuration(600).start();
        });
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Clears the flag on the controller held by the callback, not on this listener.
        this.entry.controller.shown = false;
        return false;
    }
}
