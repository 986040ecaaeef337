/*
 * Binding for a screenshot-support layout with a ConstraintLayout root. The root and the support
 * TextView go to the base class, and the screenshot view is only mapped. There are no variables,
 * so the constructor's invalidateAll leads to an executeBindings call that only clears the flags.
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

public final class ScreenShotSupportBindingImpl extends ScreenShotSupportBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 holds the screenshot view and slot 2 the support text; the root takes slot 0,
        // making 3 slots.
        viewIdMap.put(R.id.iv_screen_shot, 1);
        viewIdMap.put(R.id.tv_support, 2);
    }

    public ScreenShotSupportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ScreenShotSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // rootLayout is slot 0, so this clears the root's own tag before the binding is stored on
        // it.
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x1 is left set, so hasPendingBindings reports true until the scheduled rebind
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
