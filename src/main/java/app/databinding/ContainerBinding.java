package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Has no variables: setVariable returns true for every id, and ᵔ always returns false.
 */
public final class ContainerBinding extends BaseEmptyBinding {

    /**
     * -1 marks every bit dirty until the first ʽ().
     */
    public long dirtyFlags = -1L;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the ConstraintLayout root. It is not passed to the parent; only its tag is
        // cleared.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        ˏ();
    }

    @Override
    public final void ʽ() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean ˎ() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void ˏ() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        ﾞﾞ();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean ᵔ(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
