/*
 * Binds a layout whose root is itself a RecyclerView, with no data bound to it. The constructor
 * maps a single slot, passes the root to the base as recyclerView, tags it and marks the binding
 * dirty; executeBindings only clears the flags.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding8 extends RecyclerBinding7 {

    public long mDirtyFlags = -1L;

    public RecyclerBinding8(DataBindingComponent bindingComponent, View view) {
        // One slot and a null index map: only slot 0, the root, is filled.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private RecyclerBinding8(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[0]);
        // recyclerView is the root itself, so this clears the root's plain tag. The keyed tag set
        // next is stored apart from it.
        recyclerView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind.
        invalidateAll();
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
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id without storing it.
        return true;
    }

}
