/*
 * Binds the close dialog layout: a content container and a close image under a FrameLayout root.
 * The public constructor maps the tree into three slots. The private constructor casts them, tags
 * the root and marks the binding dirty. A rebind only clears the flags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;

public class CloseDialogBindingImpl extends CloseDialogBinding {

  /**
   * Two ids take slots 1 and 2 and slot 0 is the root, so mapBindings gets a count of 3.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.content, 1);
    sViewIds.put(R.id.iv_close, 2);
  }

  // views
  public final FrameLayout rootLayout;

  // runtime
  public long mDirtyFlags = -1L;

  public CloseDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
  }

  private CloseDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 (content) becomes the LinearLayout and slot 2 (iv_close) the ImageView; a wrong view
    // type throws ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Keyed tag lets code holding the root view retrieve this binding.
    root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
    // Replaces the initial -1 with 0x1, so hasPendingBindings is true until executeBindings clears
    // it.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change notice ever leads to a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Stores nothing and reports true for every id.
      return variableSet;
  }
}
