/*
 * Binds a ConstraintLayout root with three TextViews and one LinearLayout to the
 * ConstraintBindingBase type. mapBindings collects five slots through VIEW_ID_MAP, and the private
 * constructor forwards four of them upward, registers the binding on the view and marks it dirty.
 * After that, invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * flag under the object's lock.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ConfirmDialogBinding3 extends ConstraintBindingBase {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.tv_content, 1);
        VIEW_ID_MAP.put(R.id.view_check, 2);
        VIEW_ID_MAP.put(R.id.view_cancel, 3);
        // Four mapped views plus the root at slot 0 give the array size of 5 used below.
        VIEW_ID_MAP.put(R.id.view_setting, 4);
    }

    public ConfirmDialogBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once from the layout
    private ConfirmDialogBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is passed to the superclass unchanged. The views then go up as tv_content (1),
        // view_cancel (3), the LinearLayout view_check (2) and view_setting (4), so reordering
        // these arguments would put a view in the wrong parameter.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets code that holds only the view find this binding through the BindingTags key.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 before requestRebind queues the rebind, so a check in between still sees
            // pending work.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the constructor
            // calls invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id is accepted; no variable is kept.
        return true;
    }
}
