/*
 * Binding for a confirm layout that has no bound expressions: the root LinearLayout fills slot 0
 * and the confirm button fills slot 1, then the root is tagged with this binding. Rebinding only
 * clears the dirty flags, because there is nothing to apply.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class ConfirmButtonBinding extends ButtonBinding2 {
  public static  final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Pending rebind flags; -1 until the first invalidateAll().
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout container;

  static {
      sViewsWithIds.put(R.id.confirm, 1);
  }

    public ConfirmButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root at 0 and the id-mapped confirm button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
  private ConfirmButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        );
    this.container =  ( LinearLayout)bindings[0];
    // The root's plain tag is cleared after mapping; the binding itself is stored separately under
    // a keyed tag on the next line.
    this.container.setTag(null);
    root.setTag(BindingTagKeys.dataBinding, this);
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
    // With no expressions to evaluate, this only marks the binding as up to date, so
    // hasPendingBindings returns false afterwards.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

}
