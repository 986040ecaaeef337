/*
 * Binding for a layout with an icon inside a LinearLayout root and no bound expressions. Slot 0 is
 * the root container and slot 1 the id-mapped icon, and executeBindings only clears the pending
 * flags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class ToEditBinding extends IconContainerBinding {
  public static  final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Pending rebind flags; -1 until the first invalidateAll().
  public long mDirtyFlags = -1L;

  static {
      sViewsWithIds.put(R.id.to_edit_btn, 1);
  }

    public ToEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
  private ToEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // Clears the container's plain tag once it is mapped, then stores this binding on the root
    // under a keyed tag.
    this.container.setTag(null);
    root.setTag(BindingTagKeys.dataBinding, this);
    // Sets the flags to 0x1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to apply, so clearing the flags under the lock is the whole rebind.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

}
