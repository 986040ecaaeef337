/*
 * Binds a three-view dialog layout. The id map sends the title, confirm and cancel views to slots
 * 1 to 3, and the private constructor hands them to the superclass. The dirty-flag methods only
 * set and clear a single pending bit, and no data is pushed to any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ConfirmDialogBinding5 extends TripleTextBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_confirm, 2);
        viewIds.put(R.id.tv_cancel, 3);
    }

    public ConfirmDialogBinding5(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns a four-slot array with the root layout in slot 0. A mapped id that
        // is absent from the layout leaves its slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private ConfirmDialogBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go in slot order 3, 2, 1 (cancel, confirm, title) and must match the
        // superclass parameter order.
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
