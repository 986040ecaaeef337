/*
 * Resolves the coin dialog's views by id, passes them to CoinsDialogBaseBinding, tags the root
 * view with itself and tracks one dirty flag. With no variables or observed fields, a rebind only
 * clears that flag and writes nothing to any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class CoinsPurchaseDialogBinding extends CoinsDialogBaseBinding {
  /**
   * View id to array slot for mapBindings; the ids take slots 1 to 10, and the constructor reads
   * slot 0 as the root FrameLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_content, 1);
    sViewsWithIds.put(R.id.tv_minute, 2);
    sViewsWithIds.put(R.id.tv_second, 3);
    sViewsWithIds.put(R.id.layout_buy, 4);
    sViewsWithIds.put(R.id.tv_coins, 5);
    sViewsWithIds.put(R.id.tv_add, 6);
    sViewsWithIds.put(R.id.tv_price, 7);
    sViewsWithIds.put(R.id.iv_close, 8);
    sViewsWithIds.put(R.id.layout_save, 9);
    sViewsWithIds.put(R.id.tv_save, 10);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public CoinsPurchaseDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: index 0 plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private CoinsPurchaseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot goes to its matching parameter, e.g. slot 1 (fl_content) becomes flContent and
    // slot 8 (iv_close) becomes ivClose; same-typed views would swap silently if these casts were
    // reordered.
    super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[8], (LinearLayout) bindings[4],
        (FrameLayout) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2],
        (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[3]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // The field initializer has already set mDirtyFlags to -1; this replaces it with 1 and
    // schedules the first rebind.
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
