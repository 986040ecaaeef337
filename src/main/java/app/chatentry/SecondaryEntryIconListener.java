package app.chatentry;

import OooO0o.OooO0oO.OooO00o.OooOOOo.OooO00o;
import OooO0o.OooO0oO.OooO00o.OooOOOo.OooOOO.OooOOo_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooO0o_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0.OooO_2;
import app.databinding2.BaseButtonBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Pops the secondary entry icon into view when its image loads. Unlike the main entry, it starts
 * no follow-up animation.
 */
public class SecondaryEntryIconListener implements OooO0o_2 {

    public final EntryShowCallback entry;
    public final BaseButtonBinding icon;

    public SecondaryEntryIconListener(EntryShowCallback entry, BaseButtonBinding icon) {
        this.entry = entry;
        this.icon = icon;
    }

    @Override
    public boolean ʻ(Object resource, Object view, OooO_2 target, OooO00o dataSource, boolean isFirstResource) {

        Drawable drawable = (Drawable) resource;
        // Posted so layout has run and the pivot lands on the centre of the real size. The pop
        // goes 0.1 up to 1.2 and settles at 1 over 600 ms.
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
    public boolean ʻ(OooOOo_2 e, Object model, OooO_2 target, boolean isFirstResource) {
        // On load failure the controller's entry is marked as not shown. Both callbacks return
        // false.
        this.entry.controller.shown = false;
        return false;
    }
}
