/*
 * Binding whose layout yields a single RecyclerView. mapBindings locates it in a one-slot array
 * and it is passed to the base. No variables are bound, so a rebind only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class RecyclerBinding2 extends RecyclerBinding {
    public long dirtyFlags = -1L;

    public RecyclerBinding2(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (androidx.recyclerview.widget.RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1,
                null, null)[0]);
        // Clearing the plain tag does not touch the binding, which is stored under the separate
        // BindingTags.dataBinding key.
        this.recyclerView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // 0x1 is the only dirty bit, cleared again by executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
