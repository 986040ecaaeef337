/*
 * Binds a lottery item layout that has no variables. A three-slot array holds the root frame
 * layout, an icon and a time text. Only the time text goes to LotteryBaseBinding. The constructor
 * tags the root with this binding and calls invalidateAll, and executeBindings only clears the
 * dirty bit.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LotteryItemBinding extends LotteryBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottery_icon, 1);
    sViewsWithIds.put(R.id.lottery_time, 2);
  }

  // runtime
  public long mDirtyFlags = 0xffffffffffffffffL;

  public LotteryItemBinding(DataBindingComponent bindingComponent, View root) {
    // The 3 sizes the array as slots 0 to 2. Slots 1 and 2 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
        , null, sViewsWithIds));
  }

  private LotteryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slot 2, the time text, is kept by the superclass. Slot 1 is cast below and then
    // dropped.
    super(bindingComponent, root, (TextView) bindings[2]);
    // only type-checked, the view is not kept
    ImageView lotteryIcon = (ImageView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under a keyed tag.
    root.setTag(BindingTags.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets the only dirty bit. Until executeBindings runs, hasPendingBindings returns true.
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
    // The method returns true for any id and stores nothing, because the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the bit under the lock. No views are changed.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
