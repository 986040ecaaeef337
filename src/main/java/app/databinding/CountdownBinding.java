/*
 * Binds a countdown layout that has no data variables. Its root LinearLayout and two TextViews
 * (minute and second) are mapped from the view tree, and the TextViews go to the superclass. The
 * constructor tags the root, marks everything dirty and requests a rebind. executeBindings only
 * clears the flag, so the minute and second text are set elsewhere.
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

public final class CountdownBinding extends AbstractCountdownBinding {
  /**
   * Maps tv_minute to slot 1 and tv_second to slot 2. Slot 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/
  public long dirtyFlags = -1;
  public CountdownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 3 slots, one for the root and one for each mapped TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private CountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tv_minute (slot 1) is passed first and tv_second (slot 2) second.
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]
        );

    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets the single flag 0x1, so hasPendingBindings stays true until the next executeBindings.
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
    // Returns true for any id even though nothing is stored.
    boolean variableSet = true;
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
    sViewsWithIds.put(R.id.tv_minute, 1);
    sViewsWithIds.put(R.id.tv_second, 2);
  }
}
