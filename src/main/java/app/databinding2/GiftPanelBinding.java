/*
 * Binds a gift panel layout that has no data variables. The constructor locates six views by id
 * plus the root container, hands them to the base and marks the binding dirty so the first pass
 * runs. After that, executeBindings merely clears the flags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import lib.databinding.res.BindingIds;

public class GiftPanelBinding extends GiftPanelBaseBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the seven-slot array; slot 0 is the root container, found
    // through its binding tag.
    viewsWithIds.put(R.id.tv_gift, 1);
    viewsWithIds.put(R.id.tv_free, 2);
    viewsWithIds.put(R.id.tv_match, 3);
    viewsWithIds.put(R.id.iv_x, 4);
    viewsWithIds.put(R.id.tv_big, 5);
    viewsWithIds.put(R.id.tv_got, 6);
  }

  // views
  public final FrameLayout container;

  public GiftPanelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, GiftPanelBinding.viewsWithIds));
  }
  private GiftPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not passed in numeric order: the image is slot 4 and the text views follow as
    // 5, 2, 1, 6 and 3, so any change to viewsWithIds must be matched here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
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
