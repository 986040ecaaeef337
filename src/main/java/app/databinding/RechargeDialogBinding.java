/*
 * Resolves a recharge dialog's title, description and recharge button by id, passes them to
 * ButtonDialogBaseBinding, then tags the root with itself. With no data variables, its rebind
 * cycle only toggles the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class RechargeDialogBinding extends ButtonDialogBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3; slot 0 is read as the root FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.tv_recharge, 3);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public RechargeDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots in total.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RechargeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tv_recharge (slot 3) is cast to Button, not TextView; the order is slot 2 description, slot
    // 3 button, slot 1 title.
    super(bindingComponent, root, (TextView) bindings[2], (Button) bindings[3], (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
