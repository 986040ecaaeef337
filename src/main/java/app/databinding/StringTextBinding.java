/*
 * Binds one String variable to a layout whose root is itself the TextView. setVariable(33) stores
 * the string, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings takes a
 * snapshot of the flags, clears them, and writes the string to the view through TextBindingAdapter
 * when either bit is set. The layout has no id-mapped views, so mapBindings gets a single slot and
 * no id map.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import binding.BindingTags;

public final class StringTextBinding extends GenericBinding {
  /* flag mapping
      flag 0 (0x1L): extraView
      flag 1 (0x2L): invalidate all
    flag mapping end*/
  public long dirtyFlags = -1;
  public StringTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot holds the root TextView. null for the id map means no views are found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private StringTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[0]
        );
    // Assigns the same view the superclass received as slot 0.
    this.contentView = (TextView) bindings[0];

    this.contentView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 33 is handled; it expects a String, and any other type throws ClassCastException.
    // Other ids return false.
    if (33 == variableId) {
      this.extraView = (java.lang.String) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(33);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps a concurrent setVariable from being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      java.lang.String extraView = this.extraView;

    // 0x3 is the value bit plus invalidate-all. For example, after setVariable(33, "Hi") the flags
    // are 0x1 and the view shows "Hi"; a null string is passed to the adapter as null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.contentView, extraView);
    }
  }
}
