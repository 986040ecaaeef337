/*
 * Resolves four reward dialog views by id, hands them to RewardDialogBaseBinding's all-View
 * constructor and tags the root view with itself. Its rebind only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import net.garrimex.R;

public final class RewardDialogBinding extends RewardDialogBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // title resolves through the imported net.garrimex R class. The other three ids are qualified
    // with the app's R.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.live.videochat.india.R.id.reward_close, 2);
    sViewsWithIds.put(com.live.videochat.india.R.id.reward_des, 3);
    sViewsWithIds.put(com.live.videochat.india.R.id.reward_become_vip, 4);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public RewardDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root and four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private RewardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These types fit only the four-View overload, so slot 4 (reward_become_vip) becomes
    // rewardBecomeVip, slot 2 rewardClose, slot 3 rewardDes and slot 1 title; the TextView-first
    // overload rejects a leading FrameLayout.
    super(bindingComponent, root, (FrameLayout) bindings[4], (ImageView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // Sets the flag to 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; no view receives data.
      mDirtyFlags = 0L;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
