/*
 * Binds a report dialog, mapping eight views by id and passing them to the parent binding, and
 * keeps one variable, a share listener. Setting the listener only stores it. executeBindings
 * clears the flags without reading it, so this class does not wire the listener to any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.ShareDialog;

public final class ReportDialogBinding2 extends ItemDetailBinding {
  public ShareDialog.ShareListener listener;
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tv_belong, 1);
    viewsWithIds.put(R.id.tv_report, 2);
    viewsWithIds.put(R.id.tv_jid, 3);
    viewsWithIds.put(R.id.view_confirm_hint, 4);
    viewsWithIds.put(R.id.view_check, 5);
    viewsWithIds.put(R.id.view_wrong, 6);
    viewsWithIds.put(R.id.view_confirm, 7);
    viewsWithIds.put(R.id.view_ok, 8);
  }

  public long dirtyFlags = -1;

  public ReportDialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Nine slots: 0 is the root layout, and 1 to 8 come from viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
  }

  private ReportDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives the slots in the order 1, 3, 2, 5, 7, 4, 8, 6, so its parameter order
    // decides which field gets which view.
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Full invalidation uses bit 0x2, and no other bit is set anywhere in this class.
      dirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // A value of any other type throws ClassCastException, and any other id returns false.
    if (7 == variableId) {
      this.listener = (ShareDialog.ShareListener) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
