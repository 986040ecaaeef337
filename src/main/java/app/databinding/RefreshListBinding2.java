/*
 * Binds a pull-to-refresh list layout: a FrameLayout root holding an empty-state view, a
 * SwipeRefreshLayout and a RecyclerView. The constructor maps four views, hands three of them to
 * the superclass, clears the root tag, registers itself and marks itself dirty. Nothing is bound
 * afterwards, so executeBindings only clears the flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyDataView;

public final class RefreshListBinding2 extends RefreshListBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // The three child views are found by id into slots 1 to 3; slot 0 is the root.
    viewIds.put(R.id.empty_view, 1);
    viewIds.put(R.id.srl, 2);
    viewIds.put(R.id.recycle_view, 3);
  }

  public long dirtyFlags = -1;

  public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go to the superclass in the order empty view, list, refresh layout, which is not
    // the id order in viewIds.
    super(bindingComponent, root, (EmptyDataView) bindings[1], (RecyclerView) bindings[3],
        (SwipeRefreshLayout) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, and the value is not used.
    boolean variableSet = true;
    return variableSet;
  }
}
