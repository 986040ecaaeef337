/*
 * Binds a coin reward layout that has no variables. The constructor maps six view slots, hands
 * three text views to the parent binding and schedules one bind pass, and that pass only clears
 * the dirty flags. setVariable accepts any id without storing it, and onFieldChange always reports
 * no change.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class CoinRewardBinding extends TextTripleBinding {
  /**
   * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is the root, so the
   * mapped slots run from 1 to 5 and the array size is 6.
   */
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iv_coins, 1);
    viewsWithIds.put(R.id.tv_coins_num, 2);
    viewsWithIds.put(R.id.tv_reward_coins, 3);
    viewsWithIds.put(R.id.space, 4);
    viewsWithIds.put(R.id.tv_price, 5);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with the single
   * full-rebind bit 0x1.
   */
  public long dirtyFlags = -1;

  public CoinRewardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, CoinRewardBinding.viewsWithIds));
  }

  private CoinRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order decides which parent field gets each text view: slots 2, 5 and 3, in that order.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
    // The coin icon and spacer are only type-checked, the parent binding keeps no reference to them
    ImageView coinsIcon = (ImageView) bindings[1];
    Space space = (Space) bindings[4];

    ((ConstraintLayout) bindings[0]).setTag(null);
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
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
