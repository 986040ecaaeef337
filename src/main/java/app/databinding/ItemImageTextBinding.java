/*
 * Abstract binding base holding an image view and a text view supplied by a subclass. It passes 0
 * to ViewDataBinding, so no observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding extends ViewDataBinding {
   public final ImageView iconView;
   public final TextView labelText;

   public ItemImageTextBinding(Object bindingComponent, View root, ImageView iconView, TextView labelText) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.labelText = labelText;
   }
}
