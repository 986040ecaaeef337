/*
 * Binds an eleven-slot coupon page layout, which includes learn_more_content_no_title, to the
 * fields of PageContentBaseBinding. Dirty state uses two bits: invalidateAll sets 0x2, and
 * onChangeLearnMoreBinding sets 0x1 when the included binding reports field 0. invalidateAll,
 * executeBindings and hasPendingBindings each also reach into learnMoreBinding, so the child is
 * invalidated, run and checked together with this binding. There are no variables, so
 * executeBindings only clears the flags and runs the child.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingTags;

import com.live.videochat.india.R;

public class CouponDialogBinding extends PageContentBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  public final CardView cardView;

  public final RelativeLayout rootLayout;

  public CouponDialogBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
  }

  private CouponDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the included binding, watched as local field 0. Slot 2 is
    // the include, cast to ConfirmLayoutBinding, and the other slots follow sViewsWithIds.
    super(bindingComponent, root, 1, (TextView) bindings[3], (ConfirmLayoutBinding) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[6], (ProgressBar) bindings[10], (RecyclerView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (ViewSwitcher) bindings[5]);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[1];
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLearnMoreBinding(fieldId);
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned here, not OR-ed, so a full invalidate replaces any pending 0x1.
        mDirtyFlags = 0x2L;
    }
    learnMoreBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work after this binding's own flags have been cleared.
    executeBindingsOn(learnMoreBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here; it is checked after this binding's lock
    // has been released.
    if (learnMoreBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  public final boolean onChangeLearnMoreBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Example: after invalidateAll the flags are 0x2. A fieldId 0 change makes them 0x3, and
          // executeBindings resets both bits to 0.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Declares that the view at slot 1 (rootLayout) holds an include of
    // learn_more_content_no_title, whose binding goes into slot 2.
    sIncludes.setIncludes(1, 
              new String[] {"learn_more_content_no_title"},
              new int[] {2},
              new int[] {R.layout.learn_more_content_no_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coupon_hint, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.view_switcher, 5);
    sViewsWithIds.put(R.id.price_container, 6);
    sViewsWithIds.put(R.id.tv_price, 7);
    sViewsWithIds.put(R.id.tv_desc, 8);
    sViewsWithIds.put(R.id.recycle_view, 9);
    sViewsWithIds.put(R.id.progress_bar, 10);
}

}
