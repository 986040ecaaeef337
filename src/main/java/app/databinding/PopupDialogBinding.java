/*
 * Binding for a popup dialog layout with a title, scrolling content, a container and a close
 * image, but no bound data. It maps the views into the base holder and keeps the usual dirty-flag
 * cycle: invalidateAll sets 0x1 and requests a rebind, and executeBindings only clears the flags
 * because there is nothing to update.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.MaxHeightScrollView;

public final class PopupDialogBinding extends ImageLinearTextBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers decide which view each cast in the constructor receives; slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.sv_content, 2);
    sViewsWithIds.put(R.id.ll_container, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
  }

  public long mDirtyFlags = -1L;

  public PopupDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PopupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The close image (slot 4), the container (slot 3) and the title (slot 1) fill the base
    // class's image, layout and text fields.
    super(bindingComponent, root, (ImageView) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[1]);
    // only checks the view type, the scroll view is not kept
    MaxHeightScrollView scrollContent = (MaxHeightScrollView) bindings[2];
    ConstraintLayout dialogRoot = (ConstraintLayout) bindings[0];
    dialogRoot.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        // Stays true from invalidateAll until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }
}
