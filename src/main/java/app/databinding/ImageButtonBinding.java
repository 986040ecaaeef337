/*
 * Binds an image button in a frame from four inputs: an image resource, a position, a loading flag
 * and a total. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings then tests the bits to choose which views to update. Bit 0x1 means image or
 * position, 0x2 means loading, 0x4 means total, and 0x8 means full invalidation.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;

/**
 * Image button inside a frame. The item drives the icon, position the button size and loading the
 * frame height.
 */
public final class ImageButtonBinding extends FrameBinding {
  public final AppCompatImageButton iconButton;

  public long dirtyFlags = -1;

  /** The drawable the button shows (the list item); position is the button's size in px (FilterAdapter). */
  public int image;

  public ImageButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, (android.util.SparseIntArray) null));
  }

  private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[0]);
    this.frame.setTag(null);
    this.iconButton = (AppCompatImageButton) bindings[1];
    this.iconButton.setTag(null);

    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public final void setTotal(int total) {
    this.total = total;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is in all three masks, so a full pass updates the frame height, the button size
      // and the image.
      dirtyFlags = 0x8L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (62 == variableId) {
      // the item: the drawable the button shows
      this.image = (Integer) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(62);
      requestRebind();
    }
    else if (31 == variableId) {
      this.setLoading((Boolean) variable);
    }
    else if (60 == variableId) {
      this.setTotal((Integer) variable);
    }
    else {
      // Unknown ids return false and leave all state unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int androidxDatabindingViewDataBindingVarPosition = 0;
    boolean androidxDatabindingViewDataBindingVarLoading = false;
    int androidxDatabindingViewDataBindingVarTotal = 0;
    // Takes a snapshot of the flags and clears them under the lock, so changes made during this
    // pass schedule a fresh one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidxDatabindingViewDataBindingVarPosition = this.position;
    androidxDatabindingViewDataBindingVarLoading = this.loading;
    androidxDatabindingViewDataBindingVarTotal = this.total;
    int androidxDatabindingViewDataBindingJavaTotalViewVisibility = 0;
    if ((dirtyFlags & 0xaL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                if (androidxDatabindingViewDataBindingVarLoading) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: loading true gives the frame WRAP_CONTENT height, and false gives
            // MATCH_PARENT. A pass started only by setLoading (bit 0x2) touches nothing else,
            // because 0x2 misses both the 0xd and 0x9 masks.
            androidxDatabindingViewDataBindingJavaTotalViewVisibility = androidxDatabindingViewDataBindingVarLoading ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : android.view.ViewGroup.LayoutParams.MATCH_PARENT;
    }

    if (((dirtyFlags & 0xaL) != 0)) {
      com.live.videochat.support.mvvm.bindingadapter.ViewBindingAdapter.setLayoutHeight(this.frame, androidxDatabindingViewDataBindingJavaTotalViewVisibility);
    }
      // 0xd means position, total or full invalidation. The same value sets both width and height, so the
      // button stays square.
      if ((dirtyFlags & 0xdL) != 0) {
          com.live.videochat.support.mvvm.bindingadapter.ViewBindingAdapter.setLayoutHeight(this.iconButton, androidxDatabindingViewDataBindingVarPosition);
          com.live.videochat.support.mvvm.bindingadapter.ViewBindingAdapter.setLayoutWidth(this.iconButton, androidxDatabindingViewDataBindingVarPosition);
      }
    // 0x9 means the item or full invalidation. Its drawable is handed to setIamge.
    if ((dirtyFlags & 0x9L) != 0) {
      com.live.videochat.support.mvvm.bindingadapter.ImageViewBindingAdapter.setIamge(this.iconButton, this.image);
    }
  }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
