/*
 * Binds a layout with a FrameLayout root and two mapped FrameLayouts, fragment_container and
 * fragment_connect, with no variables. Construction maps the tree into a three-slot array, passes
 * two slots to TwoFrameBaseBinding, tags the root with this binding and marks it dirty.
 * executeBindings only clears dirtyFlags back to 0.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;


public class FragmentConnectBinding extends TwoFrameBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewIds = new SparseIntArray();
  public final FrameLayout rootLayout;
  // -1 marks every binding as pending
  public long dirtyFlags = -1L;
  public FragmentConnectBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }
  private FragmentConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matters here: the base takes fragmentConnect first, so slot 2 (fragment_connect) goes
    // before slot 1 (fragment_container). Both are FrameLayouts, so swapping them would cross the
    // two fields without a cast failure.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
    this.rootLayout = ((FrameLayout)bindings[0]);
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  static {
    viewIds.put(R.id.fragment_container, 1 );
    viewIds.put(R.id.fragment_connect, 2 );
  }
}
