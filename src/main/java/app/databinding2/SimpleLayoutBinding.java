/*
 * Binding for a layout with no variables. The constructor maps the single root ConstraintLayout,
 * clears its binding tag, stores this binding on the view and calls invalidateAll. executeBindings
 * only clears the dirty flag, since there is nothing to bind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

public class SimpleLayoutBinding extends AbstractBinding {
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public SimpleLayoutBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so every variable is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings reports true only between
            // invalidateAll and the next pass.
            this.dirtyFlags = 0;
        }
    }
}
