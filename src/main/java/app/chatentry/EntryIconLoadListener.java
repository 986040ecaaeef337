/*
 * Glide listener for the main entry icon. When the image arrives it plays a pop-in scale
 * animation, and when loading fails it clears the shown flag on the slot controller reached
 * through the binder. Both callbacks return false, so Glide still sets the drawable on the view or
 * runs its own failure handling.
 */
package app.chatentry;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.databinding2.BaseChatEntryBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class EntryIconLoadListener implements RequestListener {

    public final MainEntryBinder entry;
    public final BaseChatEntryBinding icon;

    public EntryIconLoadListener(MainEntryBinder entry, BaseChatEntryBinding icon) {
        this.entry = entry;
        this.icon = icon;
    }

    @Override
    public boolean onResourceReady(Object resource, Object view, Target target, DataSource dataSource, boolean isFirstResource) {

        Drawable drawable = (Drawable) resource;
        // Posting defers the work to the view's message queue, so getLeft and getRight reflect the
        // view's bounds when the pivot is computed.
        icon.chatEntry.post(() -> {
            icon.container.setScaleX(1);
            icon.container.setScaleY(1);
            icon.chatEntry.setPivotX((icon.chatEntry.getRight() - icon.chatEntry.getLeft()) / 2);
            icon.chatEntry.setPivotY((icon.chatEntry.getBottom() - icon.chatEntry.getTop()) / 2);

            AnimatorSet breakingAnimator = new AnimatorSet();
            // Scales 0.1 to 1.2 and back to 1 over 500 ms, with BreathingLightListener attached to
            // the set.
            breakingAnimator.playTogether(
                    ObjectAnimator.ofFloat(icon.chatEntry, View.SCALE_X, 0.1f, 1.2f, 1),
                    ObjectAnimator.ofFloat(icon.chatEntry, View.SCALE_Y, 0.1f, 1.2f, 1)
            );
            breakingAnimator.setInterpolator(new DecelerateInterpolator());
            breakingAnimator.addListener(new BreathingLightListener(this, icon));
            breakingAnimator.setDuration(500).start();
        });

        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Reached through the binder's EntrySlotController, so the failure resets that slot's flag
        // rather than this listener's.
        this.entry.listener.shown = false;
        return false;
    }
}
