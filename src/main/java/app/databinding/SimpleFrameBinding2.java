/*
 * Concrete binding for a layout that is only a FrameLayout with no mapped children. Without an id
 * map, mapBindings fills a one-slot array with the root, which is used only to clear its tag. Like
 * the other bindings, it then tags the root with itself and runs a single rebind that clears the
 * flag.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleFrameBinding2 extends BaseBinding {

    public long dirtyFlags = -1L;


    public SimpleFrameBinding2(DataBindingComponent bindingComponent, View root) {
        // Passing null for the id map collects no child views, so a size of 1 is enough to hold
        // only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleFrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // BaseBinding takes no views, so only the root and the component are passed to it.
        super(bindingComponent, root);

        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        // Sets the flag to 1 and requests a rebind. hasPendingBindings stays true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        return valid;
    }
}
