/*
 * Abstract binding that holds a Button and its LinearLayout container, both fixed at construction;
 * a subclass resolves them from the inflated layout and hands them to this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonContainerBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  public ButtonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }
}
