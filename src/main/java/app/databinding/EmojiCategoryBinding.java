/*
 * Binds one image URL to the left image of an emoji category tab. setImageUrl, or setVariable with
 * id 70, stores the URL, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then loads the icon through
 * ImageBindingAdapter when either bit was set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class EmojiCategoryBinding extends AvatarBinding3 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only iv_tab_lock is listed; slot 1, the left image, is filled by mapBindings from the view's
    // binding tag.
    sViewsWithIds.put(R.id.iv_tab_lock, 2);
  }
  public long dirtyFlags = -1L;
  public EmojiCategoryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private EmojiCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2]);
    this.leftImage.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void setImageUrl(String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(70);
    requestRebind();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so a pending 0x1 is replaced; that does no harm
        // because the 0x3 mask covers both bits.
        dirtyFlags = 2;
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
    boolean variableSet = true;
    if (70 == variableId) {
      setImageUrl((String) variable);
    }
    else {
      // Any other id returns false, telling the caller this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    String ScreeningRulesBindings1 = null;

    ScreeningRulesBindings1 = mImageUrl;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the icon
    // loads with mImageUrl, which is null if no URL was set yet.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapter.loadEmojiCategoryIcon(this.leftImage, ScreeningRulesBindings1);
    }
  }
}
