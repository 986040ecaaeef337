/*
 * Abstract holder for a layout with a fixed recycler view and a toolbar. The constructor forwards
 * root and field count to ViewDataBinding and keeps both views in final public fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {
  public final OneRecyclerViewFixed recyclerView;
  public final Toolbar toolbar;
  public RecyclerToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, OneRecyclerViewFixed recyclerView,
      Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
