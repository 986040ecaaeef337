/*
 * Binds the confirm dialog layout's title, body, yes and no views into a ConfirmDialogBindingBase
 * with no data variables. Construction maps the views, stores the binding on the root and
 * schedules one pass that only clears dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class ConfirmDialogBinding2 extends ConfirmDialogBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // title comes from net.garrimex.R and the rest from the app's R. mapBindings matches on the
    // numeric id, so each must equal the id used in the layout.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.live.videochat.india.R.id.body, 2);
    sViewsWithIds.put(com.live.videochat.india.R.id.yes, 3);
    sViewsWithIds.put(com.live.videochat.india.R.id.no, 4);
  }
  public long dirtyFlags = -1L;
  public ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Array size 5 covers the root at slot 0 plus the four slots in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order differs from the slot order: body (2), no (4), title (1), yes (3).
    super(bindingComponent, root,
        (TextView) bindings[2],
        (TextView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Makes getTag(BindingTags.dataBinding) on the root return this binding.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 stands for a full rebind; the lock pairs with the reset in executeBindings.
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
        // Returns true for every id without keeping the value.
        return true;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // No views depend on variables, so the pass only marks the binding as up to date.
        this.dirtyFlags = 0;
    }
  }
}
