/*
 * Abstract view holder for a layout with a nested handler binding, a RecyclerView and a TextView.
 * The constructor hands root and field count to ViewDataBinding, keeps the three views, and points
 * a non-null handler back at this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnchorListBaseBinding extends ViewDataBinding {
  public final BindingViewModel handler;
  public final RecyclerView list;
  public final TextView label;
  public AnchorListBaseBinding(Object bindingComponent, View root, int localFieldCount, BindingViewModel handler,
      RecyclerView list, TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.handler = handler;
    // the included binding keeps a reference to the binding that contains it
    if((handler)!= null) {
      handler.mContainingBinding = this;
    }
    this.list = list;
    this.label = label;
  }
}
