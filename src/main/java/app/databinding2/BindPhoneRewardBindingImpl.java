/*
 * Binds the phone-binding reward layout, handing all thirteen identified views to the
 * MirrorUpdateTask base through its constructor. The public constructor maps the inflated tree
 * into a fourteen-slot array. The private constructor casts the slots in the order the base
 * expects, tags the root with this binding and marks it dirty. A rebind only clears the dirty
 * flags, and no variables or observed fields are handled.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.MessageChatHeader;

public class BindPhoneRewardBindingImpl extends MirrorUpdateTask  {

  /**
   * Layout id to slot: 13 ids take slots 1 to 13, and slot 0 stays for the root, which is why 14
   * is passed to mapBindings.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.head_view, 1);
    sViewIds.put(R.id.header, 2);
    sViewIds.put(R.id.card_view, 3);
    sViewIds.put(R.id.tv_title, 4);
    sViewIds.put(R.id.phone_number, 5);
    sViewIds.put(R.id.btn_bind, 6);
    sViewIds.put(R.id.iv_logo, 7);
    sViewIds.put(R.id.tv_quick_match, 8);
    sViewIds.put(R.id.divider, 9);
    sViewIds.put(R.id.reward_title, 10);
    sViewIds.put(R.id.reward_msg, 11);
    sViewIds.put(R.id.reward_coupon, 12);
    sViewIds.put(R.id.reward_group, 13);
  }

  // views
  public final ConstraintLayout rootLayout2;

  // runtime
  public long mDirtyFlags = -1L;

  public BindPhoneRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIds));
  }

  private BindPhoneRewardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order. Slot 6 (btn_bind) comes
    // first as a ConstraintLayout and slot 3 (card_view) comes second as a CardView. Reordering
    // either list swaps views or throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (CardView) bindings[3],
        (View) bindings[9], (Space) bindings[1], (MessageChatHeader) bindings[2], (ImageView) bindings[7],
        (TextView) bindings[5], (TextView) bindings[12], (Group) bindings[13],
        (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8],
        (TextView) bindings[4]);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping has read it.
    this.rootLayout2.setTag(null);
    // Keyed tag lets code holding only the root view find this binding.
    root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
    // Overwrites the initial -1 so a rebind is pending from construction on.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // A single bit marks the binding dirty; any non-zero value makes hasPendingBindings true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view is written; the rebind only resets the flags to clean.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields were registered, so there is never a change to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Nothing is stored; the result is true for any id or value.
    boolean variableSet = true;
      return variableSet;
  }
}
