/*
 * Binds one image URL to a rounded avatar view inside a frame layout. The constructor maps the two
 * views from the root and marks everything dirty. setImageUrl stores the URL, sets bit 0x1,
 * notifies property 26 and requests a rebind. executeBindings later takes and clears the dirty
 * bits under the object lock, then loads the URL into the avatar as a circle image. setVariable
 * sends id 26 to setImageUrl and returns false for any other id.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class AvatarItemBinding extends BaseAvatarBinding {

    // 0x1: image url changed, 0x2: full rebind
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;
    public final RoundedImageView avatarView;

    public AvatarItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 2 slots: slot 0 is the root frame layout and slot 1 is the avatar
        // view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (RoundedImageView) bindings[1];
        this.avatarView.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding, so the binding can
        // be looked up from the view.
        root.setTag(BindingTags.dataBinding, this);
        // Starts fully dirty, so the first pass calls the image adapter even if setImageUrl is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops the initial -1; 0x2 alone still matches the
            // 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, so a bit that a setter adds during the pass is kept
            // for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringImageUrl = this.imageUrl;

        // The 0x3 mask covers both a new URL (0x1) and a full rebind (0x2). A null URL is still
        // passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadCircleImage(this.avatarView, stringImageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
