/*
 * Keeps the report index list in step with the pager: the selected page becomes the selected index
 * item, the list redraws, and it scrolls there through WorkReportGalleryManager's slower centring
 * scroller.
 */
package app.mine.dialog;

import androidx.viewpager.widget.ViewPager;

import com.live.videochat.module.mine.WorkReportActivity;

public class WorkReportPageListener extends ViewPager.SimpleOnPageChangeListener {
  public final WorkReportActivity activity;

  public WorkReportPageListener(WorkReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    activity.selectionModel.selectionHelper.select(position, true);
    activity.selectionModel.notifyDataSetChanged();
    activity.binding.indexList.smoothScrollToPosition(position);
  }
}
