/*
 * Binds a permission request layout's tip, description and request button into a
 * DialogButtonsBinding4, with no data variables. The views are mapped and passed on, and the root
 * is tagged with the binding. The scheduled pass only clears dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class RequestPermissionBinding extends DialogButtonsBinding4 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tip, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.btn_request, 3);
  }
  public long dirtyFlags = -1L;
  public RequestPermissionBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 plus tv_tip, tv_desc and btn_request.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private RequestPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is button (3), description (2), tip (1), the reverse of the slot order.
    super(bindingComponent, root, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // After this, getTag(BindingTags.dataBinding) on the root returns this binding.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 requests a full pass; the lock pairs with the reset in executeBindings.
        dirtyFlags = 1L;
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
  public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id reports success.
        return true;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
