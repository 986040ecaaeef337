/*
 * Binds a layout whose only view is a root LinearLayout, found through its binding tag in a
 * one-slot array and passed to SingleFieldBinding. It has no variables, so the dirty flag that
 * invalidateAll sets is only cleared by executeBindings.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleLayoutBinding extends SingleFieldBinding {

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this with 0x1 before the
   * binding is used.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public SingleLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // With a count of 1 and no id table, mapBindings returns an array with only slot 0, the root
    // tagged view. If that view is not a LinearLayout, the cast throws ClassCastException.
    super(bindingComponent, root, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1
        , null, null)[0]);
    ((LinearLayout) this.mContainer).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit. hasPendingBindings reports true until executeBindings clears
        // it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The method returns true for every id without storing a value, because there are no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
