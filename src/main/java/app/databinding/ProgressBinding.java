/*
 * Resolves the single tv_progress view by id, passes it to ProgressBaseBinding and tags the root
 * view with itself. The dirty flag set to 1 during construction is cleared by executeBindings,
 * which writes nothing to the view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public final class ProgressBinding extends ProgressBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1; slot 0 is read as the root CardView.
    sViewsWithIds.put(R.id.tv_progress, 1);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public ProgressBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root and tv_progress.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor also does its own progress_text lookup on root at this point.
    super(bindingComponent, root, (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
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
      // Any nonzero value counts as pending; with 1 here, hasPendingBindings reports true until
      // the scheduled executeBindings clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
