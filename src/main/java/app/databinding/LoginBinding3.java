/*
 * Finds the layout's avatar, name, description, login and skip views by id, passes them to
 * LoginBaseBinding2 and tags the root view with itself. Its dirty flag starts at -1, becomes 1
 * during construction and drops to 0 when the rebind runs.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class LoginBinding3 extends LoginBaseBinding2 {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Five ids take slots 1 to 5; slot 0 is read as the root FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.view_login, 3);
    sViewsWithIds.put(R.id.view_skip, 4);
    sViewsWithIds.put(R.id.iv_avatar, 5);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public LoginBinding3(DataBindingComponent bindingComponent, View root) {
    // Six slots in total.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private LoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the parameter list: slot 5 (iv_avatar) as avatar, 2 as tvDesc, 1
    // as tvName, 3 (view_login) as the FrameLayout, 4 as viewSkip.
    super(bindingComponent, root, (RoundedImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[1],
        (FrameLayout) bindings[3], (TextView) bindings[4]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Lets code that holds only the root view get this binding back through the
    // BindingTags.dataBinding key.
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
