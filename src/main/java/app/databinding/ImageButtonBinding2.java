/*
 * Holds an icon, a title, a subtitle and an action button, and has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding2 extends ViewDataBinding {

  // views
  public final Button actionButton;
  public final ImageView iconView;
  public final TextView subtitleView;
  public final TextView titleView;

  /**
   * The parameter order (icon, title, button, subtitle) differs from the field order. Callers must
   * follow the parameters. The 0 means no observable local fields are tracked.
   */
  public ImageButtonBinding2(Object bindingComponent, View root, ImageView iconView, TextView titleView, Button actionButton, TextView subtitleView) {
    super(bindingComponent, root, 0
      );
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
