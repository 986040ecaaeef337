/*
 * One-shot global layout listener for the migrate dialog's progress card. After a layout pass it
 * compares the progress icon's bottom edge with the title view's bottom edge. When the icon
 * reaches lower, it cuts the icon's height so that both bottoms line up.
 */
package app.upgrade.layout;

import app.databinding2.ProgressCardBinding;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.live.videochat.module.upgrade.migrate.MigrateDialogActivity;

public class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MigrateDialogActivity activity;
    public final ProgressCardBinding holder;

    public LayoutHeightListener(MigrateDialogActivity activity, ProgressCardBinding holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that the height change below, which causes another layout pass, does
        // not run this listener again.
        holder.progressIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int titleViewBottom = holder.titleView.getBottom();
        int iconBottom = holder.progressIcon.getBottom();
        int iconTop = holder.progressIcon.getTop();
        // Shrink the icon so that it does not reach below the title view.
        if (titleViewBottom < iconBottom) {
            ViewGroup.LayoutParams layoutParams = holder.progressIcon.getLayoutParams();
            // Example: icon top 20, icon bottom 140 and title bottom 100 give a new height of 100
            // - 20 = 80, so the icon now ends at 100.
            layoutParams.height = titleViewBottom - iconTop;
            holder.progressIcon.setLayoutParams(layoutParams);
        }
    }
}
