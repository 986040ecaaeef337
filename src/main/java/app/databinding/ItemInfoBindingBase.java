/*
 * Holds an icon and four text views of an item-info layout as public final fields, set once by the
 * constructor. No observable local fields are tracked. The class is abstract, so a subclass
 * supplies the binding cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBindingBase extends ViewDataBinding {
  public ItemInfoBindingBase(@Nullable Object bindingComponent, @NonNull View root, ImageView icon,
      TextView first, TextView second, TextView third, TextView fourth) {
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView first;
  @NonNull
  public final TextView second;
  @NonNull
  public final TextView third;
  @NonNull
  public final TextView fourth;
}
