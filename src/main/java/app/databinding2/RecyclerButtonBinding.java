/*
 * Abstract data-binding base holding a Button and a RecyclerView, stored once from constructor
 * arguments after the base ViewDataBinding is set up with the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerButtonBinding extends ViewDataBinding {
  public final Button button;

  public final RecyclerView recyclerView;

  public RecyclerButtonBinding(Object bindingComponent, View root, int localFieldCount,
      Button button, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
  }
}
