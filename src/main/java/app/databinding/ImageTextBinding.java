/*
 * Abstract base storing an icon and two text views passed in by a subclass. The two TextView
 * parameters share a type, so their order alone decides which one becomes titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView titleText;
  public final TextView subtitleText;

  public ImageTextBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
