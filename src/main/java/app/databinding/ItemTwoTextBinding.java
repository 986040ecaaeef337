/*
 * Abstract binding base keeping two text views from a subclass constructor, with no observable
 * fields declared to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTwoTextBinding extends ViewDataBinding {
   public final TextView firstText;
   public final TextView secondText;

   public ItemTwoTextBinding(Object bindingComponent, View root, TextView firstText, TextView secondText) {
      super(bindingComponent, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
   }
}
