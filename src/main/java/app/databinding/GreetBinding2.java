/*
 * Resolves a container, a close ImageView and two TextViews by id and passes them, along with the
 * root FrameLayout, to FrameImageLinearTextBinding. It then records the root in the inherited
 * rootLayout field, tags the root view with itself and schedules a rebind that merely clears a
 * flag.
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

import com.live.videochat.india.R;

public final class GreetBinding2 extends FrameImageLinearTextBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four ids take slots 1 to 4; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_container, 1);
    sViewsWithIds.put(R.id.view_text_greet, 2);
    sViewsWithIds.put(R.id.view_photo_greet, 3);
    sViewsWithIds.put(R.id.view_close, 4);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public GreetBinding2(DataBindingComponent bindingComponent, View root) {
    // Five slots in all.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private GreetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 itself is passed on too, then slot 4 (view_close) as ImageView, slot 1
    // (view_container) as LinearLayout, and slots 3 and 2 as TextViews.
    super(bindingComponent, root, (FrameLayout) bindings[0], (ImageView) bindings[4], (LinearLayout) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2]);
    // The next line clears the root's tag through this inherited field, so it must be assigned
    // first.
    this.rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
