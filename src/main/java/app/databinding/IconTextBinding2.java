/*
 * Abstract binding base that keeps an icon ImageView and a label TextView from the inflated
 * layout, with no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

  public IconTextBinding2(Object tag, View root, ImageView icon, TextView label) {
    super(tag,root,0);
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

}
