/*
 * Abstract binding base holding three text views, assigned in parameter order by the constructor.
 * Subclasses supply the views, and the 0 passed up declares no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemThreeTextBinding extends ViewDataBinding {
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;

   public ItemThreeTextBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
      super(bindingComponent, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }
}
