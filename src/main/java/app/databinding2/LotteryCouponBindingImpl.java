package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.CountDownView;

/**
 * Binds the lottery coupon layout of six identified views under a FrameLayout root. The public
 * constructor maps the tree into seven slots. The private constructor casts the slots to the base
 * fields, tags the root and marks the binding dirty. A rebind only clears the dirty flags.
 */
public class LotteryCouponBindingImpl extends LotteryCouponBinding {

  /**
   * Id names differ from field names: content (slot 1) becomes couponLayout and coins_header (slot
   * 2) becomes header; slot 0 is the root, hence seven slots.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.content, 1);
    sViewIds.put(R.id.coins_header, 2);
    sViewIds.put(R.id.coupon_hint, 3);
    sViewIds.put(R.id.recycle_view, 4);
    sViewIds.put(R.id.cdv, 5);
    sViewIds.put(R.id.lottery, 6);
  }

  // views
  public final FrameLayout rootLayout;

  // runtime
  public long mDirtyFlags = -1L;

  public LotteryCouponBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
  }

  private LotteryCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 (cdv) goes first as the countdown and slot 4 (recycle_view) last as the list; a view
    // of another type in a slot throws ClassCastException.
    super(bindingComponent, root, 0, (CountDownView) bindings[5], (MessageChatHeader) bindings[2],
        (LinearLayout) bindings[1], (TextView) bindings[3], (LotteryEntryView) bindings[6],
        (RecyclerView) bindings[4]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's plain tag after mapping has read it.
    this.rootLayout.setTag(null);
    // Keyed tag lets code holding the root view find this binding.
    root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
    // Replaces the initial -1, so hasPendingBindings is true until the first executeBindings.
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
        // A single dirty bit; any non-zero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flags; no view is written.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Nothing is stored; the result is true for any id.
      return variableSet;
  }
}
