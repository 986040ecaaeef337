/*
 * Binds a photo and gifts panel layout with no data variables. Eight views are mapped by id into
 * slots 1 to 8, the root frame fills slot 0, and all nine are passed to the base. The constructor
 * then clears the root's binding tag, registers the binding on the root and marks it dirty;
 * executeBindings only resets the flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import lib.databinding.res.BindingIds;

public class PhotoGiftBinding extends PhotoGiftBaseBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // These slot numbers are the array indices read back in the private constructor; the nine-slot
    // size passed to mapBindings covers slots 0 to 8.
    viewsWithIds.put(R.id.view_container, 1);
    viewsWithIds.put(R.id.iv_photo, 2);
    viewsWithIds.put(R.id.view_gifts, 3);
    viewsWithIds.put(R.id.ll_gifts, 4);
    viewsWithIds.put(R.id.view_submit, 5);
    viewsWithIds.put(R.id.tv_send, 6);
    viewsWithIds.put(R.id.view_close, 7);
    viewsWithIds.put(R.id.view_delete, 8);
  }

  public PhotoGiftBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, PhotoGiftBinding.viewsWithIds));
  }
  private PhotoGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root frame at slot 0 is passed in as rootLayout, which is why its tag is cleared through
    // that field below.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        );
    this.rootLayout.setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
