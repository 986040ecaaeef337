/*
 * Stores a confirm button and a RecyclerView, both found by a concrete subclass, in final fields;
 * the 0 given to the base class means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {

   public final Button confirmButton;
   public final RecyclerView recyclerView;


   public ButtonRecyclerBinding(Object component, View root, Button confirmButton, RecyclerView recyclerView) {
      super(component, root, 0);
      this.confirmButton = confirmButton;
      this.recyclerView = recyclerView;
   }
}
