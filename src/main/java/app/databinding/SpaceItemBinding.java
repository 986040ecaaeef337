/*
 * Binds a list item layout that has no data variables. A name TextView, an icon ImageView and a
 * Space are mapped from a ConstraintLayout root and passed to the superclass. Construction tags
 * the root and requests a rebind. Since there are no variables, executeBindings only clears the
 * flag, and the name and icon have to be set by whoever holds the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.live.videochat.india.R;

public final class SpaceItemBinding extends TitleListBaseBinding {
  /**
   * Maps tv_name to slot 1, iv_icon to slot 2 and space to slot 3. Slot 0 is the ConstraintLayout
   * root.
   */
  public static final SparseIntArray sViewsWithIds;

  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/
  public long dirtyFlags = -1;
  public SpaceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots, matching indices 0 to 3 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private SpaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 0 goes to the superclass ahead of the views, followed by slots 2, 3 and 1 in
    // that order.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (Space) bindings[3], (TextView) bindings[1]
        );

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The only flag is 0x1; any nonzero value makes hasPendingBindings return true.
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
    // Always returns true, though no variable is stored.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.space, 3);
  }
}
