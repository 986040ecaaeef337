/*
 * Abstract binding base that exposes one LinearLayout container view; the 0 passed to
 * ViewDataBinding means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

  public final LinearLayout container;

  public LinearContainerBinding(Object bindingComponent, View root,
      LinearLayout container
  ) {
    super(bindingComponent, root, 0);
    this.container = container;
  }
}
