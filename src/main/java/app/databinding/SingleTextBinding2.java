/*
 * Holds a single text view and has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

  // views
  public final TextView textView;

  public SingleTextBinding2(Object bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, 0
      );
    this.textView = textView;
  }
}
