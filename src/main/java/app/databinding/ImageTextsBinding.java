/*
 * Abstract base storing an icon and three text views from a subclass in final fields. Because the
 * three TextView parameters share a type, passing them out of order compiles but binds the wrong
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView valueText;

  public ImageTextsBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
