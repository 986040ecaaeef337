/*
 * Binds an empty-list screen layout that has no variables. The id table and mapBindings fill a
 * ten-slot array with the root ConstraintLayout in slot 0. Seven of the views go to
 * EmptyListBinding, and two more are only cast. The constructor tags the root with this binding
 * and calls invalidateAll. Because nothing is bound, executeBindings only clears the single dirty
 * bit.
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
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public final class EmptyListBinding2 extends EmptyListBinding {

  /**
   * Slots 1 to 9 are all found by view id. Only slot 0, the root, comes from its binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.ll_tip, 2);
    sViewsWithIds.put(R.id.tv_hint, 3);
    sViewsWithIds.put(R.id.tv_below_hint, 4);
    sViewsWithIds.put(R.id.tv_head_hint, 5);
    sViewsWithIds.put(R.id.bottom_divider, 6);
    sViewsWithIds.put(R.id.orv, 7);
    sViewsWithIds.put(R.id.emptyView, 8);
    sViewsWithIds.put(R.id.iv_multi_greet, 9);
  }

  // runtime
  public long mDirtyFlags = 0xffffffffffffffffL;

  public EmptyListBinding2(DataBindingComponent bindingComponent, View root) {
    // The 10 sizes the array as slots 0 to 9, one more than the highest slot listed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10
        , null, sViewsWithIds));
  }

  private EmptyListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order: divider 6, empty view 8, recycler 7,
    // then texts 4, 5, 3 and 1. If a slot's view has another type, the cast throws
    // ClassCastException. A missing view comes through as null.
    super(bindingComponent, root, (View) bindings[6], (EmptyView) bindings[8], (OneRecyclerView) bindings[7]
        , (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
    // only type-checked, these views are not kept
    ImageView ivMultiGreet = (ImageView) bindings[9];
    LinearLayout llTip = (LinearLayout) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under a keyed tag, so it can be found from the view.
    root.setTag(BindingTags.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit here. It replaces the all-ones starting value, so
        // hasPendingBindings stays true until the first executeBindings.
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
    // The method returns true for every id and stores nothing, because the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No views are updated. This only ends the pending state that invalidateAll began.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change is never reported as needing a rebind.
    return false;
  }

}
