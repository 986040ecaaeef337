/*
 * Abstract data-binding base for a layout with a close button, a constraint container, a frame and
 * three text views; a subclass resolves the views and hands them to the constructor, which stores
 * them as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding3 extends ViewDataBinding {
  public final ImageButton closeButton;

  public final ConstraintLayout container;

  public final FrameLayout frame;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  /**
   * Arguments are stored as given, so a null view passed in stays null in its field.
   */
  public DialogBinding3(Object bindingComponent, View root, int localFieldCount,
      ImageButton closeButton, ConstraintLayout container, FrameLayout frame, TextView titleText,
      TextView subtitleText, TextView countText) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.frame = frame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }
}
