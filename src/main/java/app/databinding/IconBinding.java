package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Wraps a single image view. With no variables or observed fields, nothing here schedules a
 * rebind.
 */
public abstract class IconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  public IconBinding(Object _bindingComponent, @NonNull View _root,
      ImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
  }
}
