/*
 * Concrete binding for a layout with a ConstraintLayout root, a background image and a FrameLayout
 * parent. The constructor maps the view tree into a three-slot array and passes 0 and the two
 * views to GenericBinding. It then tags the root with itself and requests the first rebind. There
 * are no variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class MatchConBinding extends GenericBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The background goes to slot 1 and the parent to slot 2, matching the casts in the
        // constructor. Slot 0 is the root.
        viewIdMap.put(R.id.match_con_bg, 1);
        viewIdMap.put(R.id.match_con_parent, 2);
    }


    public MatchConBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 3 holds the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private MatchConBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as the background image followed by the parent FrameLayout. A view
        // of another type at either slot throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Keeps this binding on the root view under a keyed tag, so it can be looked up from the
        // view.
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 so that hasPendingBindings reports a pending pass until
            // executeBindings runs and clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // No variables are declared, and true is returned for any id.
        return valid;
    }
}
