/*
 * Binds a layout made of a single FrameLayout with no ids and no variables. The constructor maps
 * one slot with a null id table, clears the root's tag, stores itself on it under
 * BindingTags.dataBinding and requests a rebind; executeBindings only clears the flag.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleFrameBinding extends BaseEmptyBinding  {

    /**
     * Starts with every bit set, and then invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public SimpleFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes no views, so slot 0 is used only for the tag reset below.
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag((java.lang.Object)null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
