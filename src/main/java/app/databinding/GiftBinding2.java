/*
 * Shows a title and the current user's round avatar. setTitle stores the text, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock. It loads the avatar only on a full refresh and sets the label text when
 * either bit is set.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.format.GiftHelper;

public final class GiftBinding2 extends TitleAvatarBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // The gift image is found by its id into slot 3; the root, avatar and label fill slots 0 to 2,
    // and the constructor clears their tags.
    viewIds.put(R.id.iv_gift, 3);
  }

  public long dirtyFlags = -1;

  public GiftBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private GiftBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RoundedImageView) bindings[1], (ImageView) bindings[3],
        (TextView) bindings[2]);
    this.avatar.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.title;
    // Example: a setTitle after the first bind leaves the flags at 0x1, so 0x1 & 2 is zero and the
    // avatar is not reloaded, while 0x1 & 3 is nonzero and the label is updated.
    if ((dirtyFlags & 2) != 0) {
      ImageBindingAdapter.loadCircleImage(this.avatar, GiftHelper.getCurrentUserAvatarUrl());
    }
    if ((dirtyFlags & 3) != 0) {
      TextBindingAdapter.setText(this.label, title);
    }
  }
  @Override
  public final void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 45 goes to setTitle; a non-String value throws ClassCastException, and any other
    // id is reported as not set.
    if (45 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
