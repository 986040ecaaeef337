/*
 * Binds a login layout that has no expressions. The id and password inputs, two icons and a login
 * text view are mapped into six slots and passed to the base. invalidateAll sets a flag and
 * requests a rebind, and executeBindings only resets that flag, so this binding never writes to
 * its views.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LoginBinding2 extends LoginBindingBase {
  public long dirtyFlags = -1;

  public LoginBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slot 0 is the root FrameLayout and slots 1 to 5 come from viewIndexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
  }

  private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 (iv_close) is passed before slot 3 (iv_eye) to match the base's parameter order.
    super(bindingComponent, root, (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);

    ((FrameLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
    viewIndexes.put(R.id.et_id, 1);
    viewIndexes.put(R.id.et_password, 2);
    viewIndexes.put(R.id.iv_eye, 3);
    viewIndexes.put(R.id.view_login, 4);
    viewIndexes.put(R.id.iv_close, 5);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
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
  public final void executeBindings() {
    // Clearing the flag is all a pass does. hasPendingBindings reports false afterwards until
    // invalidateAll runs again.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist: every id is reported as set and the value is ignored.
    return true;
  }
}
