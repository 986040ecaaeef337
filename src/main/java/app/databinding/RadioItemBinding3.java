/*
 * Holds the views of a row with an icon, a divider, a radio button, a label and an arrow inside a
 * LinearLayout, for a generated subclass to bind. The constructor stores each view unchanged and
 * passes a local field count of 0, so no observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding3 extends ViewDataBinding {

  public final ImageView iconView;

  public final View dividerView;

  public final LinearLayout containerLayout;

  public final ImageView arrowView;

  public final RadioButton radioButton;

  public final TextView labelView;

  public RadioItemBinding3(Object _bindingComponent, View _root,
      ImageView iconView, View dividerView, LinearLayout containerLayout, ImageView arrowView,
      RadioButton radioButton, TextView labelView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
    this.arrowView = arrowView;
    this.radioButton = radioButton;
    this.labelView = labelView;
  }
}
