/*
 * Binds a recharge sheet layout. Seven views found by id fill the RecycleListBinding fields, the
 * root LinearLayout is slot 0, and the root view is tagged with this binding. No variables exist,
 * so setVariable accepts any id, and executeBindings only clears the dirty flags. invalidateAll at
 * the end of construction requests the first rebind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class RechargeSheetBinding extends RecycleListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids take slots 1 to 7; with the root in slot 0, that makes the 8 slots requested from
    // mapBindings.
    sViewsWithIds.put(R.id.v_touch, 1);
    sViewsWithIds.put(R.id.ll_container, 2);
    sViewsWithIds.put(R.id.recycle_view, 3);
    sViewsWithIds.put(R.id.fmt_container, 4);
    sViewsWithIds.put(R.id.bottom_p, 5);
    sViewsWithIds.put(R.id.tv_coins, 6);
    sViewsWithIds.put(R.id.btn_close, 7);
  }
  @NonNull
  public final LinearLayout container;

  public RechargeSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private RechargeSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked by superclass parameter order. For example, the bottom panel is slot 5, the
    // close button slot 7, the touch view slot 1 and the RecyclerView slot 3.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.ImageButton) bindings[7]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.view.View) bindings[1]
      );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    // Lets the binding be found from its root view later.
    root.setTag(BindingTagKeys.Ids.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes exactly bit 0x1 rather than merging with earlier bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set, and the value is never kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are taken and cleared under one lock, but no view uses them in this binding.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
