/*
 * Binds a gifts section that has no data variables. A title TextView and a LinearLayout that holds
 * the gifts are mapped from the view tree and passed to the superclass, and the root
 * LinearLayout's tag is cleared. Construction marks the binding dirty and requests a rebind.
 * executeBindings does nothing but clear the flag, so the title and the gift children are filled
 * elsewhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.live.videochat.india.R;

public final class GiftsBinding extends AbstractGiftsBinding {
  /**
   * Maps tv_title to slot 1 and ll_gifts to slot 2. Slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/
  public long dirtyFlags = -1;
  public GiftsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private GiftsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The LinearLayout from slot 2 comes before the TextView from slot 1 in the superclass call.
    super(bindingComponent, root, (LinearLayout) bindings[2], (TextView) bindings[1]
        );

    ((LinearLayout) bindings[0]).setTag(null);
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Reports every variable id as handled without storing anything.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only resets the 0x1 flag that invalidateAll set.
      this.dirtyFlags = 0;
    }
  }
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.ll_gifts, 2);
  }
}
