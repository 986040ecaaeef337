/*
 * Toggles a picture card between showing an avatar and showing a badge label. setBadgeVisible
 * stores the flag in AvatarCardBinding's field, marks bit 0x1 and requests a rebind, and
 * setVariable routes id 28 to it. executeBindings snapshots and clears the dirty bits under the
 * lock. When either the badge bit or the full-rebind bit 0x2 is set, it gives the two views
 * opposite visibilities.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class ReceiverPictureBinding extends AvatarCardBinding {

    /**
     * Slots 3 to 5 come by id; slots 1 and 2 come from views tagged in the layout, and slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;

    // 0x1: badgeVisible, 0x2: full rebind
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.pic_frame, 4);
        sViewsWithIds.put(R.id.receiver_picture, 5);
    }

    public ReceiverPictureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReceiverPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (MultiLayerImageView) bindings[5],
                (TextView) bindings[1], (RoundedImageView) bindings[3]);

        this.avatar.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Flags become 2, so the first pass sets both visibilities from whatever badgeVisible
        // currently holds.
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
        if (28 == variableId) {
            // This is an unboxing cast: a null value or a non-Boolean value throws instead of
            // returning false.
            setBadgeVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setBadgeVisible(boolean BadgeVisible) {
        this.badgeVisible = BadgeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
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
        boolean badgeVisible = this.badgeVisible;
        // Both start at 0, which equals View.VISIBLE, but they are applied only under the same
        // mask that computes them.
        int badgeVisibleViewVISIBLEViewGONE = 0;
        int badgeVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (badgeVisible) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: badgeVisible true gives the label VISIBLE and the avatar GONE; false swaps
            // them, so exactly one of the two views is shown.
            badgeVisibleViewVISIBLEViewGONE = badgeVisible ? View.VISIBLE : View.GONE;
            badgeVisibleViewGONEViewVISIBLE = badgeVisible ? View.GONE : View.VISIBLE;
        }
        // The first pass after construction has flags 2, so the views follow badgeVisible even if
        // setBadgeVisible was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setVisibility(badgeVisibleViewGONEViewVISIBLE);
            this.label.setVisibility(badgeVisibleViewVISIBLEViewGONE);
        }
    }
}
