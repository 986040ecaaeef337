/*
 * Shrinks gallery items by distance from the centre: scale is 1 - 0.24 × |position| on both axes,
 * pivoting on the item's middle. The centred item at position 0 stays full size, a neighbour at ±1
 * draws at 0.76, and one at ±2 at 0.52.
 */
package app.mine.dialog;

import android.view.View;

import com.live.videochat.module.mine.WorkReportActivity;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

public class GalleryScaleTransformer implements GalleryLayoutManager.ItemTransformer {

  private static final float THRESHOLD = .24f;

  public final WorkReportActivity activity;

  public GalleryScaleTransformer(WorkReportActivity activity) {
    this.activity = activity;
  }

  @Override public void transformItem(GalleryLayoutManager layoutManager, View item, float position) {
    item.setPivotX((float) item.getWidth() / 2);
    item.setPivotY((float) item.getHeight() / 2);
    float scale = 1 - (THRESHOLD * Math.abs(position));
    item.setScaleX(scale);
    item.setScaleY(scale);
  }
}
