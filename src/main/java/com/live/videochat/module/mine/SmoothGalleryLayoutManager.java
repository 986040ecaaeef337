/*
 * Gallery layout manager that sends every smooth scroll to a position through a
 * SlowSmoothScroller, so smoothScrollToPosition calls on the work report gallery animate slowly
 * and center the target.
 */
package com.live.videochat.module.mine;

import androidx.recyclerview.widget.RecyclerView;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

public final class SmoothGalleryLayoutManager extends GalleryLayoutManager {

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int pos) {
        RecyclerView.SmoothScroller scroller = new SlowSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(pos);
        startSmoothScroll(scroller);
    }

}
