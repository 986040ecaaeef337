/*
 * Abstract binding base storing a LinearLayout container and a TextView label from a subclass
 * constructor. The 0 passed up means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLinearTextBinding extends ViewDataBinding {
    public LinearLayout rootLayout;

   public final LinearLayout container;
   public final TextView label;

   public ItemLinearTextBinding(Object bindingComponent, View root, LinearLayout container, TextView label) {
      super(bindingComponent, root, 0);
      this.container = container;
      this.label = label;
   }
}
