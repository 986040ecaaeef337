/*
 * Binds a layout that holds a state-animated image inside a FrameLayout, together with a
 * ViewPager. The constructor maps three views, clears their lookup tags, and requests a rebind.
 * There are no variables, so the only binding work is the image call in executeBindings.
 */
package app.databinding;

import binding.BindingTags;

import android.animation.ArgbEvaluator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorImageView;
import com.live.videochat.utility.ViewAnimUtils;

/**
 * Binds the state image and the pager. With no variables, its one dirty bit, 1, is set only by
 * invalidateAll().
 */
public final class PagerBinding2 extends StateImagePagerBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Only the pager is found by id, and it goes into slot 2. Slot 0 is the root FrameLayout and
    // slot 1 is the image.
    sViewsWithIds.put(R.id.vp, 2);
  }

  public PagerBinding2(DataBindingComponent container, View root) {
    this(container, root, ViewDataBinding.mapBindings(container, root, 3, null, sViewsWithIds));
  }

  private PagerBinding2(DataBindingComponent container, View root, Object[] dataBinding) {
    super(container, root,
        (StateAnimatorImageView) dataBinding[1],
        (ViewPager) dataBinding[2]);
    this.stateImage.setTag(null);
    final FrameLayout castTag0 = (FrameLayout) dataBinding[0];
    castTag0.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // Sets bit 1, so the first executeBindings call runs the image update.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlag;
    synchronized(this) {
      dirtyFlag = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // This runs only on a full rebind. It passes null to the image's setStateListAnimatorCompat.
    if ((dirtyFlag & 1) != 0) {
      final StateAnimatorImageView view = this.stateImage;
      final ArgbEvaluator evaluator = ViewAnimUtils.ARGB_EVALUATOR;
      view.setStateListAnimatorCompat(null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variableValue) {
    // Returns true for any id without storing the value, because this binding declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
}
