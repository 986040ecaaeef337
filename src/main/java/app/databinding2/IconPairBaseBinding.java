/*
 * Abstract holder for two image views, left and right, each stored once by the constructor from
 * views a subclass has already found; it binds no data.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBaseBinding extends ViewDataBinding {

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public IconPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon= leftIcon;
    this.rightIcon= rightIcon;
  }

}
