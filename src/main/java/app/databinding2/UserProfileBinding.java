/*
 * Binds a profile header that shows the current user's avatar and the text of a TranslatedMessage
 * in the name view. setItem stores the item, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings updates the text when either bit is set and reloads
 * the avatar only on bit 0x2. The root view is tagged with this binding.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.message.model2.BaseTranslatableMessage;
import app.chat.message.model2.TranslatedMessage;
import app.live.call.callback.AppUtils;
import binding.support.BindingTagKeys;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import adapters.TextBindingAdapter;

public class UserProfileBinding extends ProfileHeaderBinding {
  @NonNull
  public final LinearLayout container;

  public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing a null id map means no view is looked up by id. The three views fill slots 0 to 2:
    // container, avatar and name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.avatarView.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.nameView.setTag(null);
    root.setTag(BindingTagKeys.Ids.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x2 still reaches the text step, because the mask in executeBindings covers
        // both bits.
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
    // Only id 67 is accepted. The value must be a TranslatedMessage or null, or the cast throws;
    // other ids return false.
    if (67 == variableId) {
      setItem((TranslatedMessage) variable);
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
          // The item is read once into a local, so every step of this pass uses the same item.
          BaseTranslatableMessage item = mItem;
          java.lang.String itemText = null;
          // After setItem alone the flags are 0x1, so the mask is 0x1: the text updates and the
          // image is not reloaded. After invalidateAll the flags are 0x2, and the starting flags
          // are all ones; in both cases the text and the image run.
          long mDirtyFlagsMask = dirtyFlags & 0x3L;
        if (mDirtyFlagsMask != 0) {

                // A null item leaves itemText null, and that null is passed to setText as is.
                if (item != null) {
                    // read item.text
                    itemText = item.text;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The avatar comes from AppUtils, not from the item, so setItem alone never reloads
            // it.
            ImageBindingAdapter.loadCircleImage(this.avatarView, AppUtils.getCurrentUserAvatar());
        }
        if (mDirtyFlagsMask != 0) {

            TextBindingAdapter.setText(this.nameView, itemText);
        }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The field is written before the flag is raised, so the next executeBindings sees the new item.
   * Property 67 is then reported to observers before the rebind is requested.
   */
  public void setItem(@Nullable TranslatedMessage Item) {
      this.mItem = Item;
      synchronized(this) {
          // ORs the bit in, so a pending 0x2 from invalidateAll is kept.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(67);
      super.requestRebind();
  }
}
