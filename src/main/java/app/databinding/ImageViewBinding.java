/*
 * Binds a layout of one ImageView inside a root FrameLayout into an IconFrameBinding, with no data
 * variables. The constructor maps both views, tags the root with the binding and schedules a pass
 * that only clears dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ImageViewBinding extends IconFrameBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_view, 1);
  }
  public long dirtyFlags = -1L;
  public ImageViewBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and iv_view at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[0], (ImageView) bindings[1]);
    this.frame.setTag(null);
    // Makes the binding reachable from the root through getTag(BindingTags.dataBinding).
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // One bit marks everything dirty; hasPendingBindings reports true until executeBindings
        // runs.
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // The pass has no views to update, so it only resets the flags.
        this.dirtyFlags = 0;
    }
  }
}
