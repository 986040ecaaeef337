/*
 * Binds a layout whose root frame holds two image views and hands them to TwoImageBinding; it
 * binds no data. It takes no variables and watches no fields, so each rebind only clears its dirty
 * flag. The constructor finds the views, stores itself on the root and queues a first pass.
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

public final class AlbumCoverBinding extends TwoImageBinding  {

    public static final SparseIntArray viewIdMap;

    /**
     * -1 sets every bit, and it lasts only until the constructor's invalidateAll replaces it with
     * 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_album, 1);
        viewIdMap.put(R.id.iv_cover, 2);
    }
    public AlbumCoverBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 3-slot array: slot 0 is the root FrameLayout, and slots 1 and 2
        // are the two image views placed there by viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private AlbumCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
