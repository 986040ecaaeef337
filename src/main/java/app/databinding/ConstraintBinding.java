/*
 * Binds a layout made of a single ConstraintLayout root, with no child views mapped and no
 * variables. The constructor maps one slot, stores the root as rootLayout, tags the root with this
 * binding and calls invalidateAll. That call sets the flag to 1 and requests a rebind, which
 * executeBindings answers by clearing the flag.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConstraintBinding extends SingleFieldBinding {

    /**
     * -1 keeps every bit dirty until the first executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public ConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns one slot, the root itself, which the parent receives as its view.
        super(bindingComponent, root, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // rootLayout is assigned again from root after the parent constructor runs. The cast
        // throws ClassCastException if the root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) root;
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set; nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
