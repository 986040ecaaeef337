/*
 * Shared click listener that has no visible effect; INSTANCE lets one object serve every view.
 */
package app.evtaren.callback;

import android.view.View;

// 空实现的点击监听
public final class PlaceholderClickListener implements View.OnClickListener {
  public static final PlaceholderClickListener INSTANCE = new PlaceholderClickListener();

  @Override
  public final void onClick(View view) {
    int i = EvtaRenActivity2.UPLOADING_DEFAULT_COUNT;
  }
}
