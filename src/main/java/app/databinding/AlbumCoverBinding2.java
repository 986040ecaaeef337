/*
 * Binds a layout whose FrameLayout root holds two ImageViews, with no data bound to them. The
 * constructor maps the views, passes both images to the base, tags the root and marks the binding
 * dirty. executeBindings then only clears the flags, and setVariable returns true for any id
 * without storing it.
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

public final class AlbumCoverBinding2 extends ImagePairBinding2 {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1. Every read
     * and write shown here holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public AlbumCoverBinding2(DataBindingComponent bindingComponent, View view) {
        // Three slots: slot 0 is the root, and slots 1 and 2 are found by view id through
        // viewIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes));
    }

    private AlbumCoverBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // iv_album (slot 1) becomes the base's first image and iv_cover (slot 2) its second.
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings clears them.
        invalidateAll();
    }

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
            viewIndexes.put(R.id.iv_album, 1);
            viewIndexes.put(R.id.iv_cover, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
