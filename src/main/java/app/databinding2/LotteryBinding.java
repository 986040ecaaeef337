/*
 * Binds a lottery layout. An icon and a time text are found by id and passed to
 * IconTextBindingBase, the root FrameLayout is kept in slot 0, and the root view is tagged with
 * this binding. No variables exist, so setVariable accepts any id, and executeBindings only clears
 * the dirty flags that invalidateAll sets.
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

public class LotteryBinding extends IconTextBindingBase {
  /**
   * lottery_icon and lottery_time take slots 1 and 2. With the root in slot 0, this gives the 3
   * slots requested from mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lottery_icon, 1);
    sViewsWithIds.put(R.id.lottery_time, 2);
  }
  @NonNull
  public final FrameLayout rootLayout;

  public LotteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private LotteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order: icon from slot 1, time text from slot 2.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the binding retrievable from its root view.
    root.setTag(BindingTagKeys.Ids.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets exactly bit 0x1 and discards any other bits.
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
      // Every id is reported as set, and the value is never stored.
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
        // The flags are reset under the lock, but no view depends on them here.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
