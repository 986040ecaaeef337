/*
 * After the migrate dialog's first layout, shrinks the content container so it ends where the
 * content view ends.
 */
package com.live.videochat.module.upgrade.migrate;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.databinding2.MigrateDialogBinding;

public final class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MigrateDialogBinding binding;

    public ResizeLayoutListener(MigrateDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so the layout pass triggered by setLayoutParams does not run this again.
        binding.contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int contentHeight = binding.contentView.getBottom();
        int containerBottom = binding.contentContainer.getBottom();
        int containerTop = binding.contentContainer.getTop();
        // Shrink the container so it ends where the content ends
        if (contentHeight < containerBottom) {
            ViewGroup.LayoutParams params = binding.contentContainer.getLayoutParams();
            // Example: contentHeight 500, containerTop 100, containerBottom 900; 500 < 900, so the
            // height becomes 400.
            params.height = contentHeight - containerTop;
            binding.contentContainer.setLayoutParams(params);
        }
    }
}
