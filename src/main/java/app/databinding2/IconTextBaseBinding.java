/*
 * Abstract holder for a row of two icons and two texts, title and subtitle. A subclass finds the
 * views and passes them in, and the constructor stores each in a final field without binding any
 * data.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon= leftIcon;
    this.rightIcon= rightIcon;
    this.titleText= titleText;
    this.subtitleText= subtitleText;
  }

}
