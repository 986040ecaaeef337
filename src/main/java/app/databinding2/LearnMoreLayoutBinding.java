/*
 * Binds a three-slot layout on top of SingleViewBinding: a root FrameLayout, a LinearLayout and an
 * included learn_more_content layout. The included binding in slot 2 goes to the superclass
 * constructor, and overlay is pointed back at this binding. Bit 0x2 marks a full invalidate and
 * bit 0x1 marks a field-0 change reported through onChangeLearnMore. invalidateAll,
 * executeBindings and hasPendingBindings each forward to overlay as well.
 */
package app.databinding2;

import app.databinding.SingleViewBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.live.videochat.india.R;

public class LearnMoreLayoutBinding extends SingleViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  public final FrameLayout contentLayout;

  public final LinearLayout frameContainer;

  public LearnMoreLayoutBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

  private LearnMoreLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConfirmButtonBinding) bindings[2]);
    if (this.overlay != null) {
      this.overlay.mContainingBinding = this;
    }
    // Because sViewsWithIds is null, slots 0 and 1 come from tagged views, and their tags are
    // cleared once they are mapped.
    this.contentLayout = (FrameLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.frameContainer = (LinearLayout) bindings[1];
    this.frameContainer.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLearnMore(fieldId);
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidate overwrites any pending 0x1 rather than adding to it.
        mDirtyFlags = 0x2L;
    }
    overlay.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(overlay);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (overlay.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  public final boolean onChangeLearnMore(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Example: flags of 0x2 after invalidateAll become 0x3 after a fieldId 0 change. Any
          // other fieldId leaves the flags alone and returns false.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits inside the view at slot 1 (frameContainer), and its binding fills slot 2.
    sIncludes.setIncludes(1, 
              new String[] {"learn_more_content"},
              new int[] {2},
              new int[] {R.layout.learn_more_content});
    // No views are found by id, so mapBindings places views only by their binding tags and the
    // include.
    sViewsWithIds = null;
}

}
