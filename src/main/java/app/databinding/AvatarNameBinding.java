/*
 * Binds a message to a row with a round image and a title text. setVariable stores a
 * TranslatableMessage under id 65 and sets bit 0, and invalidateAll sets bit 1. executeBindings
 * snapshots and clears the flags under the lock, then reads the stored variable as a
 * LanguageMessage. On bit 1 it loads a circle image from GiftHelper.getImageUrl() into the image
 * view, and on either bit it sets the title from the message text.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.format.GiftHelper;

import chat.message.LanguageMessage;
import chat.message.TranslatableMessage;

public final class AvatarNameBinding extends TitleListBaseBinding {

    // bit 0: bound message changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public AvatarNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AvatarNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image view and slot 2 the title. Slot 0 is the LinearLayout root, whose
        // tag is cleared below.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (TextView) bindings[2]);
        ((RoundedImageView) includedBinding).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // recyclerView holds whatever setVariable stored under id 65.
        LanguageMessage message = (LanguageMessage) recyclerView;
        String text = null;
        // Mask 3 covers both bits, so a new message (1) or a full rebind (2) refreshes the title.
        // Example: right after construction the snapshot is 2, so 3 & 2 = 2 and both the image and
        // the title are rebound. After only setVariable it is 1, so only the title is.
        long messageDirty = 3L & dirtyFlagsLocal;
        // With a null message, text stays null and the title is still set, to null.
        if (messageDirty != 0L && message != null) {
            text = message.getText();
        }
        // The image depends on no variable, so it loads only on a full rebind.
        if ((dirtyFlagsLocal & 2L) != 0L) {
            ImageBindingAdapter.loadCircleImage((RoundedImageView) includedBinding, GiftHelper.getImageUrl());
        }
        if (messageDirty != 0L) {
            TextBindingAdapter.setText(titleView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 65 is accepted. Any other id returns false and leaves the flags untouched.
        if (65 == variableId) {
            recyclerView = (TranslatableMessage) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            // Listeners are notified before the rebind is scheduled.
            notifyPropertyChanged(65);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
