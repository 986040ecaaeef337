/*
 * Abstract holder for a layout with a LinearLayout and a toolbar. ToolbarGroupBinding passes its
 * ll_group view as rootLayout and keeps the actual root in its own field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  public final Toolbar toolbar;
  public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
      Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}
