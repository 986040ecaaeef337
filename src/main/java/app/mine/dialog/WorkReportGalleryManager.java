/*
 * Gallery layout manager whose programmatic smooth scrolls use a centring scroller at a fixed,
 * slower speed. RecyclerView.smoothScrollToPosition lands here, as it does when
 * WorkReportPageListener follows a page change.
 */
package app.mine.dialog;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.mine.WorkReportActivity;
import com.live.videochat.ui.widgets.PagerLayoutManager;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

public class WorkReportGalleryManager extends GalleryLayoutManager {

  public final WorkReportActivity activity;

  public WorkReportGalleryManager(WorkReportActivity activity, int orientation) {
    super(orientation);
    this.activity = activity;
  }

  @Override public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
      int position) {
    final float magicNumber = 25;
    RecyclerView.SmoothScroller smoothScroller =
        new PagerLayoutManager.CenterSmoothScroller(recyclerView.getContext()) {

          // Returns milliseconds per pixel as 25 / densityDpi × 3, kept fractional by the float
          // constant. At 480 dpi that is about 0.156 ms per pixel, so a 1000-pixel scroll takes
          // about 156 ms.
          @Override public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return magicNumber / displayMetrics.densityDpi * 3;
          }
        };
    // The target must be set before the scroller starts, since it looks the position up when it
    // begins.
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }
}
