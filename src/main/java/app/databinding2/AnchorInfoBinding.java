/*
 * Binds a user card layout by finding its child views by id through sViewsWithIds, casting them
 * into the typed fields of AbstractUserCardBinding and tagging the root view with this binding. No
 * variables are declared, so setVariable reports any id as set without storing anything, and
 * executeBindings only clears the dirty flags. The constructor ends with invalidateAll, which
 * marks the one flag bit and asks for a rebind.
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

public class AnchorInfoBinding extends AbstractUserCardBinding {
  /**
   * Maps each layout id to its slot in the bindings array. Slot 0 is the root FrameLayout, so the
   * eight ids fill slots 1 to 8 and mapBindings is asked for 9 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.ll_name, 2);
    sViewsWithIds.put(R.id.iv_vip, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.ll_anchor_online, 5);
    sViewsWithIds.put(R.id.iv_anchor_online, 6);
    sViewsWithIds.put(R.id.tv_anchor_online, 7);
    sViewsWithIds.put(R.id.tv_coins, 8);
  }
  @NonNull
  public final FrameLayout rootLayout;

  public AnchorInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private AnchorInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, the first
    // argument comes from slot 6 and the RoundedImageView from slot 1.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[6]
      , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[4]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding key, so code that holds only the view
    // can get the binding back.
    root.setTag(BindingTagKeys.Ids.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so afterwards the flags are exactly 0x1 whatever they held
        // before.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings clears the flags, because the field
        // starts with all bits set.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
