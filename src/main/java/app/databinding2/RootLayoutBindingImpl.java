/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, on top of the field-less
 * EmptyBinding. The public constructor maps the tree into a single slot. The private constructor
 * stores that root, tags it with this binding and marks the binding dirty. A rebind only clears
 * the flags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

public class RootLayoutBindingImpl extends EmptyBinding {

  // views
  public final ConstraintLayout rootLayout;

  // runtime
  public long mDirtyFlags = -1L;

  public RootLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A count of 1 with no id map and no includes captures only the root, in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private RootLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 must hold a ConstraintLayout, or the cast throws ClassCastException.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Keyed tag lets code holding the root view retrieve this binding.
    root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
    // Overwrites the initial -1 with 0x1, so a rebind is pending from construction on.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets to clean; there are no views to update.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields, so no change ever leads to a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Stores nothing and reports true for every id.
      return variableSet;
  }
}
