/*
 * Binds a layout whose LinearLayout root holds two spacers, a video frame, a shimmer button layout
 * with its video and price texts, and a follow icon. The constructor maps nine views by id into
 * slots 1 to 8, passes all nine to the superclass, clears the root tag, registers itself and marks
 * itself dirty. There are no variables, so executeBindings only clears the flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.ShimmerButtonLayout;

public final class VideoPriceBinding extends ShimmerButtonBinding2 {

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.space1, 1);
    viewIds.put(R.id.fl_video, 2);
    viewIds.put(R.id.sbl, 3);
    viewIds.put(R.id.ll_video, 4);
    viewIds.put(R.id.tv_video, 5);
    viewIds.put(R.id.tv_price, 6);
    viewIds.put(R.id.iv_follow, 7);
    viewIds.put(R.id.space2, 8);
  }

  public long dirtyFlags = -1;

  public VideoPriceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private VideoPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order: video frame (2), follow icon (7), root (0), video row (4), shimmer layout
    // (3), first spacer (1), second spacer (8), price text (6), video text (5).
    super(bindingComponent, root, (FrameLayout) bindings[2], (ImageView) bindings[7],
        (LinearLayout) bindings[0], (LinearLayout) bindings[4], (ShimmerButtonLayout) bindings[3],
        (View) bindings[1], (View) bindings[8], (TextView) bindings[6], (TextView) bindings[5]);
    // The root is the LinearLayout passed above (leftLayout); rootLayout (a FrameLayout) stays unset.
    ((View) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only dirty bit that is ever set.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
