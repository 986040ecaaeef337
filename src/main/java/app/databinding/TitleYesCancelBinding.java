/*
 * Binds a title with yes and cancel texts and no bound variables. Three views are found by id and
 * passed to the base, and the root is tagged with this binding. Each rebind pass only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class TitleYesCancelBinding extends TripleLabelBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The title id comes from a different R class than yes and cancel. All three are matched
        // by id into slots 1 to 3.
        viewIds.put(net.garrimex.R.id.title, 1);
        viewIds.put(com.live.videochat.india.R.id.yes, 2);
        viewIds.put(com.live.videochat.india.R.id.cancel, 3);
    }

    public TitleYesCancelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // Binds the views found once by mapBindings.
    private TitleYesCancelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes slots 3, 1 and 2, that is cancel, title and yes. Since all
        // three are TextViews, reordering them would hand a view to the wrong field without a
        // compile error.
        super(bindingComponent, view, (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override

    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only dirty bit, cleared by executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
