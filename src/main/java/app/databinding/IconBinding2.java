/*
 * Binds a layout that is a single ImageView. Mapping one slot yields the root, which the parent
 * takes as its image view. No variables are bound, so executeBindings only clears the dirty flag
 * that invalidateAll sets to 1, and hasPendingBindings reports that flag.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IconBinding2 extends SingleImageBinding {

    /**
     * -1 keeps every bit dirty until executeBindings() clears the flags.
     */
    public long dirtyFlags = -1L;

    public IconBinding2(DataBindingComponent bindingComponent, View root) {
        // The cast requires the layout root to be an ImageView; otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // imageView is the root here. This clears its plain tag, while the keyed tag set next is
        // stored separately, so both calls take effect.
        imageView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Runs after the root tag is set. It sets the flag to 1 and calls requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set; nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
