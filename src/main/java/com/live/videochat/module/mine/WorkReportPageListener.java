/*
 * Keeps the index gallery in step with the pager: the selected page becomes the selector's choice,
 * all items rebind to refresh the highlight, and the gallery scrolls to that item.
 */
package com.live.videochat.module.mine;

import androidx.viewpager.widget.ViewPager;

public final class WorkReportPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final WorkReportActivity activity;

    @Override
    public final void onPageSelected(int position) {
        activity.indexAdapter.selector.select(position);
        activity.indexAdapter.notifyDataSetChanged();
        activity.binding.recyclerView.smoothScrollToPosition(position);
    }

    public WorkReportPageListener(WorkReportActivity activity) {
        this.activity = activity;
    }

}
