/*
 * Binds a layout whose root is itself a RecyclerView. It needs no id table: mapBindings is asked
 * for one slot with no id map. Slot 0, the root, is cast to RecyclerView and passed straight to
 * the superclass. The constructor then tags the root with this binding and requests an initial
 * rebind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingTags;

public class RecyclerViewBinding extends RecyclerBaseBinding  {

    public long dirtyFlags = -1L;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the mapping tag on the root view.
        this.recyclerView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since nothing is bound.
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
