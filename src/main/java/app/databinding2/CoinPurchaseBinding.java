/*
 * Binds a coin purchase layout. Four views found by id fill the PurchaseButtonBinding fields, the
 * root FrameLayout fills slot 0, and the root view is tagged with this binding. No variables
 * exist: setVariable reports any id as set without storing it, and executeBindings only takes and
 * clears the dirty flags. The constructor finishes with invalidateAll to request a first rebind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class CoinPurchaseBinding extends PurchaseButtonBinding {
  /**
   * Child views use slots 1 to 4; with slot 0 for the root, this makes the 5 slots requested from
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_select, 1);
    sViewsWithIds.put(R.id.iv_coins, 2);
    sViewsWithIds.put(R.id.tv_coins, 3);
    sViewsWithIds.put(R.id.btn_purchase, 4);
  }
  @NonNull
  public final FrameLayout rootLayout;

  public CoinPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private CoinPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matches the superclass parameters: purchase button from slot 4, coins icon from 2,
    // coins text from 3 and select text from 1.
    super(bindingComponent, root, 0
      , (com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton) bindings[4]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the binding be found later from its root view.
    root.setTag(BindingTagKeys.Ids.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier flags with the single invalidation bit.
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
        // Flags are read and reset under one lock, but no view depends on them in this binding.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
