/*
 * Binds a layout whose root is itself the RecyclerView. mapBindings is asked for a one-slot array
 * with no id table, slot 0 becomes list, and the usual dirty-flag cycle runs with no variables to
 * bind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import binding.support.BindingTagKeys;

public class RecyclerBindingImpl extends RecyclerBinding2  {

    public long dirtyFlags = -1L;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // Clears the tag read while mapping the root, which here is the list itself.
        this.list.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
            public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
