/*
 * Abstract binding base exposing one TextView label; the 0 passed to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

  public final TextView label;

  public TitleBinding(Object bindingComponent, View root,
      TextView label
  ) {
    super(bindingComponent, root, 0);
    this.label = label;
  }
}
