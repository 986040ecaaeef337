/*
 * Binds a coin SKU item layout that has no variables. The static id table and mapBindings fill a
 * nine-slot view array, and the private constructor passes eight of those views to
 * SkuItemBaseBinding. It then tags the root with this binding and marks everything dirty. Because
 * nothing is bound, executeBindings only clears the dirty flags that invalidateAll set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.SkuItemFlagView;

public final class CoinSkuBinding extends SkuItemBaseBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slots 1 to 8 are all found by id, so only
   * slot 0, the root layout, is found by its binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_coin, 1);
    sViewsWithIds.put(R.id.layout_first_recharge, 2);
    sViewsWithIds.put(R.id.background, 3);
    sViewsWithIds.put(R.id.iv_coins, 4);
    sViewsWithIds.put(R.id.tv_coins, 5);
    // Slot 6 takes its title id from the net.garrimex R class, not the app's own R.
    sViewsWithIds.put(net.garrimex.R.id.title, 6);
    sViewsWithIds.put(R.id.coin_price, 7);
    sViewsWithIds.put(R.id.item_flag, 8);
  }

  // runtime
  public long mDirtyFlags = 0xffffffffffffffffL;

  public CoinSkuBinding(DataBindingComponent bindingComponent, View root) {
    // The 9 sizes the array as slots 0 to 8, one more than the highest slot in sViewsWithIds.
    // Slots whose view is not found stay null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9
        , null, sViewsWithIds));
  }

  private CoinSkuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are passed in the order SkuItemBaseBinding's constructor expects, not in slot
    // order: 3, 7, 8, 2, 6, 5, 1. A null slot is passed on as null, because casting null does not
    // throw.
    super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[7], (SkuItemFlagView) bindings[8]
        , (ConstraintLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1]);
    // only type-checked, the view is not kept
    ImageView ivCoins = (ImageView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under a keyed tag, so code holding only the view can find
    // its binding.
    root.setTag(BindingTags.dataBinding, this);
      // The field initializer set mDirtyFlags to all ones. This call replaces that with 0x1 and
      // requests a rebind, so hasPendingBindings reports true until executeBindings runs.
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses. Because it is assigned and not ORed in, any
        // earlier value is dropped.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    // There are no variables, so the id is never compared and the value is never stored. The
    // method returns true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing inside the lock keeps it in step with invalidateAll, which sets the flag under
      // the same monitor. There are no views to update.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
