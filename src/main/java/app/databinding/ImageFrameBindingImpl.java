/*
 * Binding for a single image inside a FrameLayout root, with no variables and nothing to bind. The
 * constructor maps the image from the id table, passes it to the base class, clears the root's tag
 * and stores this binding on the root view. It then calls invalidateAll, so one rebind is
 * scheduled, and executeBindings only resets the flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class ImageFrameBindingImpl extends IconBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // This id comes from net.garrimex.R, not from the app's own R. Slot 1 holds the image and
        // slot 0 the root FrameLayout, so the array size is 2.
        viewIdMap.put(R.id.image, 1);
    }

    public ImageFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ImageFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type under that id throws ClassCastException here, at construction.
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x1 remains set, which keeps hasPendingBindings true until the scheduled
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
