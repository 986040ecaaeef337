/*
 * A Runnable that hides the header and guide views and moves the anchor view, and the tag view
 * when it carries a tag, by an offset measured against the screen bottom. It then slides the top
 * and bottom panels out when show is true, or back to rest when false.
 */
package com.live.videochat.utility;

import app.databinding.LiveRoomBinding;

public final class ShowBottomPanelTask implements Runnable {
    public final LiveRoomBinding holder;
    public final int offset;
    public final boolean show;

    public ShowBottomPanelTask(LiveRoomBinding holder, int offset, boolean show) {
        this.holder = holder;
        this.offset = offset;
        this.show = show;
    }

    public final void run() {
        // computeOffset turns the stored offset into an absolute translationY that accounts for
        // the space below the anchor view.
        int translation = ViewAnimUtils.computeOffset(this.holder, this.offset);
        ViewAnimUtils.slideViews(false, this.holder.headerView, ViewAnimUtils.getGuideView(this.holder, false));
        ViewAnimUtils.translateViews(translation, this.holder.anchorView);
        if (this.holder.tagView.getTag() != null) {
            ViewAnimUtils.translateViews(translation, this.holder.tagView);
        }

        ViewAnimUtils.slideBottomPanels(this.holder, this.show);
    }
}
