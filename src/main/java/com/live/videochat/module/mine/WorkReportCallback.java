/*
 * Fills the work report screen from the list of reports the API returns. An empty list or a failed
 * request dismisses loading and shows the empty view. Otherwise the first call builds the gallery
 * index and the pager with the last report selected, and later calls only replace their items.
 */
package com.live.videochat.module.mine;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.types.WorkReport;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class WorkReportCallback implements ApiCallback {
    public final WorkReportActivity activity;

    @Override
    public final void onSuccess(final Object data) {
        List workReports = (List) data;
        activity.dismissLoading();
        if (workReports.isEmpty()) {
            // 没有数据
            activity.binding.emptyView.showEmptyData();
        } else {
            activity.workReports = workReports;
            ArrayList<WorkReport> reports = new ArrayList();
            reports.addAll(workReports);
            // 初始化
            final int defIndex = reports.size() - 1;
            // A missing adapter means this is the first load; later loads keep the layout manager,
            // transformer and listeners and only swap the items.
            if (null == activity.binding.recyclerView.getAdapter()) {
                // 初始recylcer view
                SmoothGalleryLayoutManager manager = new SmoothGalleryLayoutManager();
                activity.layoutManager = manager;
                RecyclerView recyclerView = activity.binding.recyclerView;
                if (recyclerView == null) {
                    throw new IllegalArgumentException("The attach RecycleView must not null!!");
                }
                // Math.max keeps the attach position at 0 or above; the list is non-empty in this
                // branch, so defIndex is already at least 0.
                manager.attach(recyclerView, Math.max(0, defIndex));
                activity.layoutManager.setItemTransformer(new app.mine.dialog.GalleryScaleTransformer(activity));

                // Selection mode 1 is passed to SelectableAdapter. The default index is selected
                // before the adapter is attached, so the first bind already highlights it.
                activity.indexAdapter = new WorkReportIndexAdapter(reports, 1);
                activity.indexAdapter.register(WorkReport.class, activity.new WorkReportIndexItemAdapter());
                activity.indexAdapter.selector.select(defIndex);

                activity.binding.recyclerView.setAdapter(activity.indexAdapter);
            } else {
                activity.indexAdapter.setItems(reports);
            }

            if (null == activity.binding.viewPager.getAdapter()) {
                // 初始ViewPager
                activity.pagerAdapter = activity.new WorkReportPagerAdapter(activity.getSupportFragmentManager(), (java.util.List) reports);
                UIHelper.setViewPagerScrollSmooth(activity.binding.viewPager, 448);
                activity.binding.viewPager.setAdapter(activity.pagerAdapter);
                activity.binding.viewPager.setCurrentItem(defIndex);
                activity.binding.viewPager.setOnPageChangeListener(new WorkReportPageListener(activity));
            } else {
                // The pager adapter's own list is cleared and refilled rather than replaced, and
                // notifyDataSetChanged then tells the pager about the new count.
                activity.pagerAdapter.reports.clear();
                activity.pagerAdapter.reports.addAll(reports);
                activity.pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFail(String error) {
        activity.dismissLoading();
        activity.binding.emptyView.showEmptyData();
    }

    public WorkReportCallback(WorkReportActivity activity) {
        this.activity = activity;
    }
}
