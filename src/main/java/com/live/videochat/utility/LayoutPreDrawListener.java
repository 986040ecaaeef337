/*
 * Runs once, just before the beauty panel is next drawn, when its measured height is known. It
 * then starts the hide animations: header and guide views slide away, the top and bottom panels
 * rise by the panel's height, and the anchor and tag views fade out.
 */
package com.live.videochat.utility;

import android.view.ViewTreeObserver;

import app.databinding.BeautyPanelBinding;
import app.databinding.LiveRoomBinding;

public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LiveRoomBinding holder;

    public LayoutPreDrawListener(LiveRoomBinding holder) {
        this.holder = holder;
    }

    public final boolean onPreDraw() {
        // Removed first, so these animations start only on the first pre-draw pass.
        this.holder.beautyPanel.getViewTreeObserver().removeOnPreDrawListener(this);
        ViewAnimUtils.slideViews(false, holder.headerView, ViewAnimUtils.getGuideView(holder, false));
        int offset = -this.holder.beautyPanel.getHeight();
        ViewAnimUtils.translateViews(offset, holder.topPanel, holder.bottomPanel);
        ViewAnimUtils.fadeTo(this.holder.anchorView, 0.0F).start();
        if (this.holder.tagView.getTag() != null) {
            ViewAnimUtils.fadeTo(this.holder.tagView, 0.0F).start();
        }

        // Returning true lets the pending frame draw.
        return true;
    }
}
