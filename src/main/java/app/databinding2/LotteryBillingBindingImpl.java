/*
 * Binds the lottery billing layout of eight identified views under a FrameLayout root. The public
 * constructor maps the tree into nine slots. The private constructor casts the slots to the base
 * fields, tags the root with this binding and marks it dirty. Rebinding only clears the dirty
 * flags, and no variables or observed fields are handled.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.CountDownView;
import com.live.videochat.ui.widgets.FixHorScrollRecyclerView;

public class LotteryBillingBindingImpl extends LotteryBillingBinding {

  /**
   * Eight ids take slots 1 to 8 and slot 0 is the root, giving the count of 9; cdv (7) becomes
   * countDownView and lottery (8) becomes lotteryEntryView.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.billing_header, 1);
    sViewIds.put(R.id.recycle_view, 2);
    sViewIds.put(R.id.become_vip, 3);
    sViewIds.put(R.id.webp_view, 4);
    sViewIds.put(R.id.price_shadow, 5);
    sViewIds.put(R.id.btn_close, 6);
    sViewIds.put(R.id.cdv, 7);
    sViewIds.put(R.id.lottery, 8);
  }

  // views
  public final FrameLayout rootLayout;

  // runtime
  public long mDirtyFlags = -1L;

  public LotteryBillingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
  }

  private LotteryBillingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow parameter order: slot 3 (become_vip) first, slot 1 (billing_header) second,
    // slot 4 (webp_view) last; a view of another type throws ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (MessageChatHeader) bindings[1],
        (TextView) bindings[6], (CountDownView) bindings[7], (LotteryEntryView) bindings[8], (ImageView) bindings[5],
        (FixHorScrollRecyclerView) bindings[2], (ImageView) bindings[4]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Frees the root's plain tag once mapping has read it.
    this.rootLayout.setTag(null);
    // Keyed tag makes the binding retrievable from the root view.
    root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
    // Overwrites the initial -1 so a rebind is pending right after construction.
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
        // One bit marks dirty; hasPendingBindings checks only for non-zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Reset to clean; no view is changed.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Stores nothing and reports true for any id.
      return variableSet;
  }
}
