/*
 * Binds an overlay layout that includes layout_billing_progress as a nested binding, plus a shadow
 * view. mapBindings fills three slots and resolves the include into slot 1 through
 * bindingIncludes. The constructor links the nested binding back to this one. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the nested binding, so invalidating or
 * flushing the overlay does the same to the progress layout. A change the nested binding reports
 * with field id 0 sets dirty bit 0x1.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ProgressOverlayBinding2 extends ProgressBindingBase {
  public long dirtyFlags = -1;

  public ProgressOverlayBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 is the root FrameLayout, slot 1 the included binding and slot 2 the
    // shadow view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingIncludes, viewIndexes));
  }

  private ProgressOverlayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LayoutBillingProgressBinding) bindings[1], (View) bindings[2]);

    ((FrameLayout) bindings[0]).setTag(null);
    // link the included layout back to this binding
    ViewDataBinding binding = this.progress;
    if (binding != null) {
      binding.mContainingBinding = this;
    }

    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  public static final ViewDataBinding.IncludedLayouts bindingIncludes;

  public static final SparseIntArray viewIndexes;
  static {
    bindingIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits in slot 0, the root; the layout_billing_progress binding goes into slot 1.
    bindingIncludes.setIncludes(0
        , new String[] {"layout_billing_progress"}
        , new int[] {1}
        , new int[] {R.layout.layout_billing_progress});
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.shadow, 2);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full refresh, while 0x1 is kept for changes reported by the nested binding.
      dirtyFlags = 0x2L;
    }
    // The nested binding is invalidated together with the overlay so its views refresh in the same
    // cycle.
    progress.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either this binding or the nested one has dirty bits, so one flush covers both.
    if (progress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // Own flags are cleared first, then the nested binding is flushed. This binding writes no
    // views of its own.
    executeBindingsOn(progress);
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId)  {
        case 0 :
        // Local field 0 is the single field reserved by the base: the included progress binding.
        return onChangeProgress((LayoutBillingProgressBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgress(LayoutBillingProgressBinding Progress, int fieldId) {
    // Only field id 0 from the nested binding sets 0x1 and returns true; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
                return false;
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
