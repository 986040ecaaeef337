/*
 * Abstract binding for a layout that exposes one Button. A subclass resolves the button from its
 * inflated layout and passes it in, and the field never changes after that.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding2 extends ViewDataBinding {
  @NonNull
  public final Button button;

  public ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
