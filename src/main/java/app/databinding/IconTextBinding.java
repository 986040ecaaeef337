/*
 * Abstract base that stores an icon ImageView and a title TextView, both handed in by a subclass,
 * in final fields; it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView titleText;

  public IconTextBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleText = titleText;
  }
}
