/*
 * Binds a layout with an avatar and an emoji icon, filling the two view fields of AvatarBinding2.
 * On each full rebind it loads the current avatar URL from AppUtils into the avatar as a circle
 * image. setVariable accepts variable id 16 as a String and rejects every other id. invalidateAll
 * sets bit 0x2, which is the bit executeBindings tests before loading the image.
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

public class EmojiAvatarBinding extends AvatarBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the emoji view is found by id, at slot 2. Three slots are requested, so slot 0 holds
    // the container and slot 1 holds the avatar.
    sViewsWithIds.put(R.id.iv_emoji, 2);
  }
  @NonNull
  public final LinearLayout container;

  public EmojiAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private EmojiAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      );
    // avatar is the AvatarBinding2 field that the superclass filled from slot 1.
    this.avatar.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(BindingTagKeys.Ids.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit executeBindings checks, so every invalidation reloads the avatar image.
        mDirtyFlags = 0x2L;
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
    // Only id 16 is accepted. A non-String value there makes the cast throw ClassCastException,
    // and any other id returns false.
    if (16 == variableId) {
      // the value is only type-checked, nothing is stored
      String title = (java.lang.String) variable;
    }
    else {
      variableSet = false;
    }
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
    // The starting all-ones flags and invalidateAll both set this bit, so the image loads. A pass
    // with cleared flags loads nothing.
    if ((dirtyFlags & 0x2L) != 0) {
      // The URL is read from AppUtils on each pass, not from a bound variable, so a new avatar
      // appears only after another invalidation.
      ImageBindingAdapter.loadCircleImage(this.avatar, AppUtils.getCurrentAvatarUrl());
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
