/*
 * Binds a result dialog layout that has no variables. The id table places thirteen views in slots
 * 1 to 13 and the root ConstraintLayout in slot 0. Ten of them go to DialogButtonsBinding2: two
 * buttons, a close image, three status layouts and four texts. Two progress bars and an icon are
 * only cast. The constructor then tags the root with this binding and calls invalidateAll.
 * executeBindings has nothing to bind, so it only clears the dirty bit.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class ResultDialogBinding extends DialogButtonsBinding2 {

  /**
   * Every slot from 1 to 13 appears here, so mapBindings finds all of them by id and only the root
   * comes from its binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    // The title and icon ids come from the net.garrimex R class imported above. Every other id is
    // qualified with the app's own R.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.live.videochat.india.R.id.iv_close, 2);
    sViewsWithIds.put(com.live.videochat.india.R.id.status_success, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(com.live.videochat.india.R.id.btn_ok, 5);
    sViewsWithIds.put(com.live.videochat.india.R.id.status_pending_stage1, 6);
    sViewsWithIds.put(com.live.videochat.india.R.id.progress, 7);
    sViewsWithIds.put(com.live.videochat.india.R.id.tv_wait, 8);
    sViewsWithIds.put(com.live.videochat.india.R.id.status_pending_stage2, 9);
    sViewsWithIds.put(com.live.videochat.india.R.id.progress2, 10);
    sViewsWithIds.put(com.live.videochat.india.R.id.tv_wait_2, 11);
    sViewsWithIds.put(com.live.videochat.india.R.id.tv_desc, 12);
    sViewsWithIds.put(com.live.videochat.india.R.id.btn_close, 13);
  }

  // runtime
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ResultDialogBinding(DataBindingComponent bindingComponent, View root) {
    // The 14 sizes the array as slots 0 to 13, one more than the highest slot listed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14
        , null, sViewsWithIds));
  }

  private ResultDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is close button 13, ok button 5, close image 2, then pending stage 1
    // (slot 6), pending stage 2 (slot 9) and success (slot 3), then title 1, description 12 and
    // the wait texts 8 and 11. Swapping two slots of the same type would not fail, but would put
    // the wrong view in a field.
    super(bindingComponent, root, (Button) bindings[13], (Button) bindings[5], (ImageView) bindings[2]
        , (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[3]
        , (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[11]);
    // only type-checked, these views are not kept
    ImageView icon = (ImageView) bindings[4];
    ProgressBar progress = (ProgressBar) bindings[7];
    ProgressBar progress2 = (ProgressBar) bindings[10];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under a keyed tag, so it can be found from the dialog's
    // view.
    root.setTag(BindingTags.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit. Assigning it replaces the all-ones starting value.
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
    // The method returns true for any id and keeps nothing, because the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // Clears the pending bit. There are no views to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
