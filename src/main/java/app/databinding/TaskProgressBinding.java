/*
 * Binds a task progress layout whose root is a ConstraintLayout. Three ids map to slots 1 to 3,
 * and all three views reach the superclass. The dirty-flag methods only set and clear one pending
 * bit.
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

public final class TaskProgressBinding extends TaskProgressBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_completed, 2);
        viewIds.put(R.id.tv_incomplete, 3);
    }

    public TaskProgressBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private TaskProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2, 3, 1 (tv_completed, tv_incomplete, tv_title) match the completed, incomplete
        // and title parameters of TaskProgressBaseBinding.
        super(
                bindingComponent,
                view,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag is stored apart from the plain tag cleared just above, so both settings
        // hold.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written; this only marks the pending work as done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                // Non-zero until executeBindings runs after construction or after an
                // invalidateAll.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Takes any id, stores nothing and reports success.
        return true;
    }
}
