/*
 * Binds a layout whose root view is itself the RecyclerView. The view is found and passed to
 * RecyclerBinding in a single expression, and the dirty flag only tracks the rebind requested at
 * construction.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingTags;

public class RecyclerBinding3 extends app.databinding.RecyclerBinding {

    public long dirtyFlags = -1L;

    public RecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        // The mapping runs inside the super call because Java allows no statements before it;
        // index 0 of a one-slot array is the root.
        super(bindingComponent, root,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        // recyclerView is the base-class field that now holds that root, so its mapping tag is
        // cleared here.
        recyclerView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        // Sets the flags to 0x1 and requests a rebind; executeBindings then clears them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
