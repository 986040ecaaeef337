/*
 * Binds a layout holding a single TabLayout under a root FrameLayout, with no expressions.
 * mapBindings fills two slots and the TabLayout goes to the base. The binding cycle only sets and
 * clears one dirty flag, so no view is changed by this binding.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;

public final class TabBinding extends TabsBinding2 {
  public long dirtyFlags = -1;

  public TabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the root FrameLayout and slot 1 is R.id.tab.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexes));
  }

  private TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TabLayout) bindings[1]);

    ((FrameLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.tab, 1);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // A pass only clears the flag, so hasPendingBindings reports false until invalidateAll runs
    // again.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist: every id is reported as set and the value is ignored.
    return true;
  }
}
