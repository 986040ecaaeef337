/*
 * Holds the views of a two-text block with one button, and a click listener variable. How the
 * listener is stored and applied is left to subclasses through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {

  // views
  public final Button actionButton;
  public final TextView messageView;
  public final TextView titleView;

  // variables
  public View.OnClickListener clickListener;

  public ButtonPairBinding(Object bindingComponent, View root, Button actionButton, TextView messageView, TextView titleView) {
    super(bindingComponent, root, 0
      );
    this.actionButton = actionButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  /**
   * Each subclass decides how the listener reaches the views. This class never reads clickListener
   * itself.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
