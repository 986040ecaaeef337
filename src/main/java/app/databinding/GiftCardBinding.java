/*
 * Binds a gift card layout that has no variables. Four views found by id fill slots 1 to 4 and are
 * passed on to IconTextRowBinding2, and the root frame layout fills slot 0. The constructor tags
 * the root with this binding and calls invalidateAll. executeBindings has nothing to set, so it
 * only clears the dirty bit.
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

import com.live.videochat.india.R;

public final class GiftCardBinding extends IconTextRowBinding2 {

  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_free, 1);
    sViewsWithIds.put(R.id.view_gift, 2);
    sViewsWithIds.put(R.id.iv_gift, 3);
    sViewsWithIds.put(R.id.tv_coins, 4);
  }

  // runtime
  public long mDirtyFlags = 0xffffffffffffffffL;

  public GiftCardBinding(DataBindingComponent bindingComponent, View root) {
    // The 5 sizes the array as slots 0 to 4. All slots except 0 are listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
        , null, sViewsWithIds));
  }

  private GiftCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the slots in the order 3, 4, 1, 2: image, coin text, free text, then
    // gift layout. This is not the order of the id table.
    super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (LinearLayout) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under a keyed tag.
    root.setTag(BindingTags.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 marks that a rebind is due. It is set under the same lock that
        // executeBindings and hasPendingBindings use.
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
    // The method returns true for every id without storing anything, because this layout has no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // This only resets the flags. After it runs, hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
