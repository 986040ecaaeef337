/*
 * Binds a layout whose only mapped view is its root FrameLayout. Nothing comes from data, so
 * dirtyFlags only records that a rebind was requested, and executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public class FrameBinding extends BaseBinding2 {

    // views binded
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with no id map makes the array hold just the root, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // bindings: the views found by mapBindings, mapped once
    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        rootLayout = (FrameLayout) bindings[0];

        // Clears the tag that marked the root for mapping, now that mapping has found it.
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
