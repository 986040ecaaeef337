/*
 * Binds a layout whose ConstraintLayout root holds a RoundedImageView and a TextView, found by the
 * ids in sViewsWithIds, and hands those views to the parent constructor. No variable is bound, so
 * the only state is the dirty flag. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class AppItemBinding extends RoundedItemBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root layout, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.app_name, 2);
    }

    public long dirtyFlags = -1L;

    public AppItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus app_icon and app_name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[1], (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        // Clears the plain tag that mapBindings used to locate the root.
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Runs last, after the binding is tagged on root. It sets the flag to 1 and then calls
        // requestRebind().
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
        // Accepts any id and returns true without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
