/*
 * Binding for a layout whose only mapped view is its root, with no variables and no view updates.
 * Construction clears the root's binding tag, stores this binding on the root and requests a first
 * bind, after which executeBindings only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTagBinding extends BaseEmptyBinding {
  public long mDirtyFlags = -1L;

  public final View rootView;

  public SingleTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id map, so only the root view is collected, at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private SingleTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // hasPendingBindings reports true between this call and the next executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }
}
