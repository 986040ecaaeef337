/*
 * Binds a layout with a circular avatar and an emoji icon into the fields of AvatarImageBinding.
 * Each full rebind loads the current user's avatar from AppUtils into avatarView as a circle
 * image. No variable is stored: setVariable accepts any id, and invalidateAll sets bit 0x1, the
 * only bit executeBindings tests.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.live.call.callback.AppUtils;
import binding.support.BindingTagKeys;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class EmojiCircleBinding extends AvatarImageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the emoji view is looked up by id, at slot 2. Slots 0 and 1 hold the container and the
    // avatar, for three slots in all.
    sViewsWithIds.put(R.id.iv_emoji, 2);
  }
  @NonNull
  public final LinearLayout container;

  public EmojiCircleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private EmojiCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      );
    // avatarView was set by the superclass from slot 1.
    this.avatarView.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(BindingTagKeys.Ids.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the bit tested in executeBindings, so each invalidateAll leads to an avatar
        // reload.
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
    boolean variableSet = true;
      // No variable exists here, so every id is reported as set and the value is ignored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The avatar is fetched from AppUtils when the binding runs, so later changes show only
      // after another invalidateAll.
      ImageBindingAdapter.loadCircleImage(this.avatarView, AppUtils.getCurrentUserAvatar());
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
