/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. The constructor maps one
 * slot, clears that root's tag, stores this binding on the root and marks it dirty. There are no
 * variables or observed fields, and executeBindings only clears the flag that invalidateAll set.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleConstraintBinding extends BaseEmptyBinding {

    public long dirtyFlags = -1L;

    public SimpleConstraintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // mapBindings runs after super here with no viewIds table, so only slot 0, the root, is
        // filled.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Nonzero means pending until executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
