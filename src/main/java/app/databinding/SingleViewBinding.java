/*
 * Abstract holder whose only field is an included ConfirmButtonBinding; the constructor passes 1
 * as the local field count, so the base class reserves one tracked slot.
 */
package app.databinding;

import app.databinding2.ConfirmButtonBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButtonBinding overlay;

  public SingleViewBinding(Object _bindingComponent, View _root,
      ConfirmButtonBinding overlay) {
    super(_bindingComponent, _root, 1);
    this.overlay = overlay;
  }
}
