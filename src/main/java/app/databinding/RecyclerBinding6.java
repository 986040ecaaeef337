/*
 * Binding whose layout is a single RecyclerView: mapBindings returns a one-slot array, that slot
 * is passed straight to the base class, and the binding registers itself on the root. It binds no
 * variables, so executeBindings only clears the flag set by invalidateAll.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding6 extends SingleFieldBinding {
    public long dirtyFlags;

    public RecyclerBinding6(DataBindingComponent bindingComponent, View root) {
        // No id table is given, so the RecyclerView is located through its binding tag into slot
        // 0.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        ((RecyclerView) this.mContainer).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Moves the flags from -1 to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean composing_value = true;
        return composing_value;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
