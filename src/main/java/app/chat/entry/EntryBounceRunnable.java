/*
 * Defers chat entry work to a view's message queue. The pop-in needs to run after layout, because
 * its pivot comes from the view's laid-out bounds. Each pop-in scales the entry up through a short
 * overshoot and back, then passes control to a listener attached to the animation set.
 */
package app.chat.entry;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.databinding.ChatEntryBinding2;

import com.live.videochat.module.activities.view.ChatEntryView;
import com.live.videochat.module.quickmatch.widgets.QuickMatchLayout;

import java.util.List;
import java.util.Objects;

/**
 * Kind 0 plays the entry pop-in, kind 3 the main entry's (target: its ChatEntryBinding2). Any
 * other kind refreshes a QuickMatchLayout, and owner, target and extra must then be that layout
 * and two Lists.
 */
public final class EntryBounceRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                ChatEntryPresenter controller = (ChatEntryPresenter) owner;
                View view = (View) target;
                ChatEntryView entryView = (ChatEntryView) extra;
                Objects.requireNonNull(controller);
                // Here the target view is only set back to full size; the scaling animation runs
                // on the entry view in extra.
                view.setScaleX(1f);
                view.setScaleY(1f);
                // The pivot is half the laid-out width and height, using integer division: a
                // 101-pixel-wide view gets pivot 50. Before layout both are 0, and the entry would
                // grow from its top-left corner.
                entryView.setPivotX((entryView.getRight() - entryView.getLeft()) / 2);
                entryView.setPivotY((entryView.getBottom() - entryView.getTop()) / 2);
                AnimatorSet set = new AnimatorSet();
                // Both axes run 0.1 to 1.1 to 1.0, so the entry overshoots by 10% before settling.
                set.playTogether(ObjectAnimator.ofFloat(entryView, View.SCALE_X, new float[]{0.1f, 1.1f, 1.0f}),
                        ObjectAnimator.ofFloat(entryView, View.SCALE_Y, new float[]{0.1f, 1.1f, 1.0f}));
                set.setInterpolator(new DecelerateInterpolator());
                // The listener is attached before start, so none of its callbacks are missed.
                set.addListener(new BreathingLightListener(entryView));
                // setDuration returns the set, and the 800 ms applies to both child animators
                // before start.
                set.setDuration(800L).start();
            }
            case 3 -> {
                // The main entry icon has loaded: it pops in from its centre (10% to 120% to
                // 100% over 500 ms), then starts breathing.
                ChatEntryBinding2 binding = (ChatEntryBinding2) target;
                // Kind 3 resets the binding's container, not the entry view it animates.
                binding.container.setScaleX(1f);
                binding.container.setScaleY(1f);
                ChatEntryView entryView = binding.chatEntry;
                entryView.setPivotX((entryView.getRight() - entryView.getLeft()) / 2);
                entryView.setPivotY((entryView.getBottom() - entryView.getTop()) / 2);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(entryView, View.SCALE_X, new float[]{0.1f, 1.2f, 1.0f}),
                        ObjectAnimator.ofFloat(entryView, View.SCALE_Y, new float[]{0.1f, 1.2f, 1.0f}));
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new BreathingAnimationListener(binding));
                set.setDuration(500L).start();
            }
            // The raw List casts check no element types; a mismatch only shows once updateLists
            // reads them.
            default -> QuickMatchLayout.updateLists((QuickMatchLayout) owner, (List) target, (List) extra);
        }
    }

    public EntryBounceRunnable(final Object owner, final Object target, final Object extra, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }
}
