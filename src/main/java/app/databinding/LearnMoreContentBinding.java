/*
 * Abstract binding base that holds a single linear container passed in by a subclass constructor
 * and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LearnMoreContentBinding extends ViewDataBinding {
    public final LinearLayout container;

  public LearnMoreContentBinding(Object bindingComponent, View root, LinearLayout container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }
}
