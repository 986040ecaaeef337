/*
 * Binds a picture message bubble whose only bound value is the visible flag. setVisible stores the
 * flag, marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings
 * takes and clears the mask and, when either bit is set, shows the message view for true and sets
 * it to GONE for false. The picture, story tip and avatar views are exposed but are not bound in
 * this class.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class PictureBubbleBinding extends PictureMessageBinding {
  /**
   * Slots 2 to 6 are found by id; mapBindings fills slots 0 and 1 from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_content, 2);
    sViewsWithIds.put(R.id.user_icon, 3);
    sViewsWithIds.put(R.id.pic_frame, 4);
    sViewsWithIds.put(R.id.receiver_picture, 5);
    sViewsWithIds.put(R.id.story_tip, 6);
  }

  public PictureBubbleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PictureBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MultiLayerImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (RoundedImageView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.messageView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // Bit 0x2 is set before any setVisible call, so the first bind uses the default false and
    // hides the message view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 28 is accepted, and the value must be a non-null Boolean, since the cast
    // and the unboxing into setVisible fail otherwise; other ids return false.
    if (28 == variableId) {
        setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int boolean_android_viewVISIBLE_android_viewGONE = 0;
    boolean visible = this.visible;

    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= visible ? 0x8L : 0x4L;
      }
      // Example: visible true gives View.VISIBLE and false gives View.GONE, so a hidden message
      // view also takes no layout space.
      boolean_android_viewVISIBLE_android_viewGONE = ((visible) ? (true) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.messageView.setVisibility(boolean_android_viewVISIBLE_android_viewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
