/*
 * Abstract binding base that registers the root view and passes 0 as the observed local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
   public BaseBinding(Object component, View root) {
      super(component, root, 0);
   }
}
