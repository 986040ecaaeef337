/*
 * Binds the gift panel layout's views into a UserCardBindingBase without binding data. mapBindings
 * fills nine slots from sViewsWithIds and the root, and the constructor passes them on in the
 * superclass order. After the first scheduled pass, executeBindings only clears dirtyFlags.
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
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class GiftPanelBinding extends UserCardBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_container, 1);
    sViewsWithIds.put(R.id.iv_photo, 2);
    sViewsWithIds.put(R.id.view_gifts, 3);
    sViewsWithIds.put(R.id.ll_gifts, 4);
    sViewsWithIds.put(R.id.view_submit, 5);
    sViewsWithIds.put(R.id.tv_send, 6);
    sViewsWithIds.put(R.id.view_close, 7);
    sViewsWithIds.put(R.id.view_delete, 8);
  }
  public long dirtyFlags = -1L;
  public GiftPanelBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root at 0 and the eight ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private GiftPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of order: the photo view in slot 2 comes first, and the root
    // FrameLayout from slot 0 is the fourth argument.
    super(bindingComponent, root,
        (RoundedImageView) bindings[2],
        (LinearLayout) bindings[4],
        (TextView) bindings[6],
        (FrameLayout) bindings[0],
        (ImageView) bindings[7],
        (LinearLayout) bindings[1],
        (ImageView) bindings[8],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[5]);
    this.badgeFrame.setTag(null);
    // Stores the binding on the root under the BindingTags.dataBinding key, so getTag with that
    // key returns it.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 requests a full pass; hasPendingBindings stays true until executeBindings resets
        // it.
        dirtyFlags = 1L;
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
  public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
