/*
 * Handles the reply to a work-report load by filling the activity's index list and page view. On
 * first load it builds the gallery layout manager, index adapter and pager adapter, opening both
 * on the last report. On later loads it only swaps in the new list, so the adapters and page
 * listener are made once. The page listener attached here keeps the index list's selection and
 * scroll in step with the pager.
 */
package app.mine.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.ui.widget.recycler.selection.SelectionMode;

import co.weldania.core.types.WorkReport;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.mine.WorkReportActivity;
import com.live.videochat.utility.UIHelper;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WorkReportLoadCallback implements ApiCallback {
  public final WorkReportActivity activity;

  public WorkReportLoadCallback(WorkReportActivity activity) {
    this.activity = activity;
  }

  @Override public void onFail(String msg) {
    activity.dismissLoadingDialog();

    // Failure hides the loading dialog and shows the empty state through getIndexBinding.
    WorkReportActivity.getIndexBinding(activity).emptyView.showEmptyData();
  }

  @Override public void onSuccess(Object object) {
    List<WorkReport> reports = (List<WorkReport>) object;
    activity.dismissLoadingDialog();
    if (reports.isEmpty()) {
      WorkReportActivity.getBinding(activity).emptyView.showEmptyData();
    } else {
      // The activity keeps the reply list, while the adapters get the separate copy built below.
      activity.reports = reports;
      List<WorkReport> list = new ArrayList<>();
      list.addAll(activity.reports);
      // The list is non-empty here, so this is at least 0; e.g. 5 reports give 4, where the
      // gallery, selection and pager all start.
      int lastPosition = list.size() - 1;
      // A null adapter marks the first successful load.
      if (activity.binding.indexList.getAdapter() == null) {
        // attach the gallery layout manager, starting at the last report
        GalleryLayoutManager layoutManager = new WorkReportGalleryManager(activity, 0);
        activity.galleryLayoutManager = layoutManager;
        RecyclerView recyclerView = activity.binding.indexList;
        if (recyclerView == null) {
          throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        layoutManager.attach(recyclerView, Math.max(0, lastPosition));
        activity.galleryLayoutManager.setItemTransformer(new GalleryScaleTransformer(activity));
        activity.selectionModel = new WorkReportListAdapter(activity, list, 1, SelectionMode.Single);
        activity.selectionModel.register(WorkReport.class, activity.new ReportItemProvider(null));
        // Selecting before setAdapter lets the first bind already show the last report as chosen.
        activity.selectionModel.selectionHelper.select(lastPosition, true);
        activity.binding.indexList.setAdapter(activity.selectionModel);
      } else {
        activity.selectionModel.setItems(list);
      }
      if (activity.binding.viewPager.getAdapter() == null) {
        activity.pagerAdapter =
            activity.new ReportPagerAdapter(activity.getSupportFragmentManager(), list);
        UIHelper.setViewPagerScrollSmooth(activity.binding.viewPager, 448);
        activity.binding.viewPager.setAdapter(activity.pagerAdapter);
        activity.binding.viewPager.setCurrentItem(lastPosition);
        activity.binding.viewPager.setOnPageChangeListener(new WorkReportPageListener(activity));
      } else {
        WorkReportActivity.ReportPagerAdapter pagerAdapter = activity.pagerAdapter;
        pagerAdapter.items.clear();
        pagerAdapter.items.addAll(list);
        pagerAdapter.notifyDataSetChanged();
      }
    }
  }
}
