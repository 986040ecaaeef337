/*
 * Binding for a layout made up of its root view alone. Mapping captures only slot 0 and uses no id
 * map, and the only state is the dirty flags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.support.BindingTagKeys;

public class ViewOnlyBinding extends BaseBinding {
  // Pending rebind flags; -1 until the first invalidateAll().
  public long mDirtyFlags = -1L;

  @NonNull
  public final View root;

    public ViewOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and a null id map mean only the root itself is captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
  private ViewOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.root =  ( View)bindings[0];
    this.root.setTag(null);
    // After its plain tag is cleared, the root stores this binding under a keyed tag, so the
    // binding can later be fetched from the view.
    root.setTag(BindingTagKeys.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

}
