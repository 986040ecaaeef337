/*
 * Binding for a VIP plan layout with no variables and no view updates. It maps the card root and
 * seven id-mapped views into the base holder and keeps the standard dirty-flag cycle, where
 * invalidateAll sets 0x1 and executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class VipPlanDialogBinding extends VipPlanBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 come from these ids, and slot 0 is the root card.
    sViewsWithIds.put(R.id.cl_plan_a, 1);
    sViewsWithIds.put(R.id.tv_message, 2);
    sViewsWithIds.put(R.id.btn_vip, 3);
    sViewsWithIds.put(R.id.tv_ask, 4);
    sViewsWithIds.put(R.id.cl_plan_b, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
    sViewsWithIds.put(R.id.btn_vip_b, 7);
  }

  public long mDirtyFlags = -1L;

  public VipPlanDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private VipPlanDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fields are filled by slot, not by name: messageView gets tv_ask (slot 4), askView gets
    // tv_content (slot 6) and contentView gets tv_message (slot 2).
    super(bindingComponent, root, (Button) bindings[3], (Button) bindings[7], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (CardView) bindings[0], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2]);
    this.cardView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        // True from invalidateAll until the next executeBindings, even though that pass changes no
        // view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }
}
