/*
 * Abstract binding base exposing a single RecyclerView; the 0 passed to ViewDataBinding means it
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public RecyclerBinding(Object bindingComponent, View root,
      androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
