/*
 * Binds the loading layout, which includes a toolbar layout as a child binding. Each step of the
 * binding cycle also covers the child: invalidateAll invalidates it, hasPendingBindings is true if
 * either binding has pending work, and executeBindings clears its own flag and then runs the
 * child's bindings. Changes reported by the child arrive through onFieldChange as local field 0
 * and set bit 0x1.
 */
package app.databinding2;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class LoadingBinding extends LoadingBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The include named "toolbar" inside slot 0 (the root) is placed in slot 1 and uses the
    // toolbar layout.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(R.id.pb_loading, 3);
  }
  public final LinearLayout root;

  public LoadingBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }

  private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 reserves local field 0 for the included binding, which onFieldChange
      // switches on.
      super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ProgressBar) bindings[3]
        , (BindingViewModel) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(BindingTagKeys.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // The child is invalidated too, so a full refresh reaches the toolbar views; this call depends
    // on slot 1 having been filled.
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so every id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the child's pending bindings as part of this pass.
    executeBindingsOn(includedBinding);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        BindingViewModel changedBinding = (BindingViewModel) object;
        return onChangeIncludedBinding(fieldId);
      }
    }
    return false;
  }
  /**
   * Only field id 0 from the child marks this binding dirty and returns true; other ids are
   * ignored.
   */
  public final boolean onChangeIncludedBinding(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x1L;
              return true;
        }
      }
    }
    return false;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
