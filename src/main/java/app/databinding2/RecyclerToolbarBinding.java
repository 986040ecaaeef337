/*
 * Binds a layout with a LinearLayout root, a toolbar and a recycler view, with no variables or
 * observed fields. The public constructor has mapBindings fill a three-slot array, slot 1 from
 * toolbar and slot 2 from orv. The private one passes those two to RecyclerToolbarBaseBinding,
 * keeps slot 0 as rootLayout, tags root with this binding and calls invalidateAll.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;


public class RecyclerToolbarBinding extends RecyclerToolbarBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewIds = new SparseIntArray();
  public final LinearLayout rootLayout;
  // -1 marks every binding as pending
  public long dirtyFlags = -1L;
  public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }
  private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // orv at index 2 must be a OneRecyclerViewFixed and toolbar at index 1 a Toolbar, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0, (OneRecyclerViewFixed) bindings[2], (Toolbar) bindings[1]);
    this.rootLayout = ((LinearLayout)bindings[0]);
    // The root layout's own tag is cleared, while the binding itself goes on root under the
    // BindingTags.dataBinding key.
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    // dirtyFlags is cleared under the same lock that invalidateAll uses, so hasPendingBindings
    // never sees a half-done update from another thread.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  static {
    viewIds.put(R.id.toolbar, 1 );
    viewIds.put(R.id.orv, 2 );
  }
}
