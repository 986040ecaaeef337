package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Has no variables: setVariable returns true for every id, and ᵔ always returns false.
 */
public final class ConstraintBinding extends SingleFieldBinding {

    /**
     * -1 keeps every bit dirty until the first ʽ() clears it.
     */
    public long dirtyFlags = -1L;

    public ConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the ConstraintLayout root. It is passed to the parent and then has its tag
        // cleared.
        super(bindingComponent, root, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((ConstraintLayout) rootLayout).setTag(null);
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
