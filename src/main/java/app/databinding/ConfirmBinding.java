/*
 * Binds a layout whose root is a LinearLayout holding a confirm button, with nothing to update on
 * rebind. The constructor maps two views, slot 0 the root and slot 1 the button found by id. It
 * then clears the root tag, registers itself on the root and marks the binding dirty, and
 * executeBindings only clears that flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ConfirmBinding extends LinearContainerBinding3 {

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Puts the confirm button's id in binding slot 1, so mapBindings returns it at index 1.
    viewIds.put(R.id.confirm, 1);
  }

  public long dirtyFlags = -1;

  public ConfirmBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private ConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    // the confirm button is not kept, but its view type is still checked
    Button confirmButton = (Button) bindings[1];
    this.rootLayout.setTag(null);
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
      // Clearing the flag lets hasPendingBindings report false after the first bind.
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
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
