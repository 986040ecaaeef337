/*
 * Abstract holder for a layout exposing one FrameLayout as rootLayout; ChatBinding fills it with
 * its chat_content frame, not the layout root.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBaseBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;
  public SingleFrameBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
