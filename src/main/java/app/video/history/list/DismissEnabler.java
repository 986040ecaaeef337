/*
 * Re-enables the pressed row when the delete popup closes, undoing the disable applied when the
 * popup was shown; the fragment argument is not kept.
 */
package app.video.history.list;

import android.view.View;
import android.widget.PopupWindow;

public class DismissEnabler implements PopupWindow.OnDismissListener {

  private final View anchorView;

  public DismissEnabler(VideoHistoryFragment fragment, View anchorView) {
    this.anchorView = anchorView;
  }

  @Override
  public void onDismiss() {
    anchorView.setEnabled(true);
  }
}
