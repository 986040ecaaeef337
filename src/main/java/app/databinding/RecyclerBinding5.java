package app.databinding;

import binding.BindingTags;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no variables: setVariable returns true for any id and ᵔ always returns false, so only ˏ()
 * sets the flag again.
 */
public final class RecyclerBinding5 extends ListBinding {

    /**
     * Starts at -1 so every bit reads dirty until ʽ() first clears the flags.
     */
    public long dirtyFlags = -1L;

    public RecyclerBinding5(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        recyclerView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        ˏ();
    }

    @Override
    public final void ʽ() {
        // The flags are read and written only under the instance lock.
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
