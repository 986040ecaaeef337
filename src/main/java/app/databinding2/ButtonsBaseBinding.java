/*
 * Declares the shared shape of a two-button card binding: the two buttons are fixed at
 * construction, while the PermissionItem and the click listener are variables that a concrete
 * subclass stores and applies through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ui.permission.PermissionItem;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public PermissionItem viewModel;

  public View.OnClickListener clickListener;

  public ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setViewModel(PermissionItem viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
