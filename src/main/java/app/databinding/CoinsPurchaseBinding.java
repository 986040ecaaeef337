/*
 * Binds a coin purchase item, passing nine mapped views to the product item parent, and tilts the
 * footer to match the layout direction on each full bind. The constructor calls invalidateAll, so
 * the first pass after construction applies the rotation. No variable is stored and no field is
 * observed.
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
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.live.videochat.utility.DeviceUtils;

import net.garrimex.R;

public final class CoinsPurchaseBinding extends ProductItemBinding {
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.content, 2);
    viewsWithIds.put(com.live.videochat.india.R.id.iv_coins, 3);
    viewsWithIds.put(com.live.videochat.india.R.id.tv_coins, 4);
    viewsWithIds.put(com.live.videochat.india.R.id.tv_vip, 5);
    viewsWithIds.put(com.live.videochat.india.R.id.btn_purchase, 6);
    viewsWithIds.put(com.live.videochat.india.R.id.save_count, 7);
    viewsWithIds.put(com.live.videochat.india.R.id.save_tag, 8);
    viewsWithIds.put(com.live.videochat.india.R.id.save_best, 9);
  }

  public long dirtyFlags = -1;

  public CoinsPurchaseBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: 0 is the root frame and 2 to 9 come from viewsWithIds; slot 1 has no entry there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
  }

  private CoinsPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (StateAnimatorButton) bindings[6], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Clears the footer's layout tag once it is bound, as is done for the root frame.
    this.footer.setTag(null);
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
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a rebind requested during this pass marks a
    // new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      dirtyFlags |= DeviceUtils.isRtlLayout() ? 0x4L : 0x2L;
    }
    // Only full invalidation (bit 0x1) rotates the footer: +20 degrees for right-to-left layouts
    // and -20 otherwise. For example, on a right-to-left device it tilts clockwise. setRotation
    // needs API 11 or later.
    if (((dirtyFlags & 0x1L) != 0) && ViewDataBinding.SDK_INT >= 11) {
            footer.setRotation(DeviceUtils.isRtlLayout() ? 20 : -20);
    }
  }
}
