/*
 * Binds a two-button confirm dialog, passing the later and ok text views to the parent and
 * scheduling one bind pass that only clears the dirty flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class ConfirmDialogBinding4 extends TwoTextBinding {
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.later, 1);
    viewsWithIds.put(R.id.ok, 2);
  }

  public long dirtyFlags = -1;

  public ConfirmDialogBinding4(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root frame, and 1 and 2 are the views mapped by viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ConfirmDialogBinding4.viewsWithIds));
  }

  private ConfirmDialogBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);

    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding tag key, so it can be retrieved from
    // the view later.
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // Returns true for any variable id without storing the value.
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
