/*
 * Shows an icon for a KeyValueMessage. setVariable with id 42 stores the message in
 * AvatarBinding2's item field and marks bit 0x1, while invalidateAll marks the full-rebind bit
 * 0x2, and both request a rebind. executeBindings takes and clears the bits under the lock. If
 * either bit is set, it passes the message's value to loadCategoryIcon for imageView.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.message.KeyValueMessage;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class UserIconBinding extends AvatarBinding2 {

    /**
     * Only user_icon is mapped by id, to slot 2; slot 1 comes from a tagged view and slot 0 is the
     * root, three slots in all.
     */
    public static final SparseIntArray sViewsWithIds;

    // 0x1: item, 0x2: full rebind
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 2);
    }

    public UserIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UserIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RoundedImageView) bindings[2]);

        ((FrameLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Flags become 2, so the first pass calls loadCategoryIcon even with no item set, passing
        // null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            // The cast throws for any value that is not a KeyValueMessage; null is stored and
            // later yields a null value.
            this.item = (KeyValueMessage) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        } else {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemValue = null;
        KeyValueMessage item = this.item;

        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 is non-zero. A null item
        // sends null to loadCategoryIcon rather than skipping the call.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemValue = item.value;
            }
            ImageBindingAdapter.loadCategoryIcon(this.imageView, itemValue);
        }
    }
}
