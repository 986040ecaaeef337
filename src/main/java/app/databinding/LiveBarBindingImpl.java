/*
 * Binding for a live-watch bar in a ConstraintLayout, whose child views come from the id table and
 * pass to the base class. It has no variables or expressions. The constructor clears the root's
 * tag, stores this binding on the root and calls invalidateAll to schedule a rebind.
 * executeBindings then only clears the pending flags.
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
import com.live.videochat.ui.widgets.ShimmerButtonLayout;

public final class LiveBarBindingImpl extends ShimmerButtonBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The ids fill slots 1 to 4 and the root fills slot 0, giving 5 slots. The base class
        // receives slot 0 as root, slot 4 as price text, slot 3 as watch text and slot 1 as the
        // shimmer button.
        viewIdMap.put(R.id.view_btn, 1);
        viewIdMap.put(R.id.iv_live, 2);
        viewIdMap.put(R.id.tv_watch, 3);
        viewIdMap.put(R.id.tv_price, 4);
    }

    public LiveBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private LiveBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (ShimmerButtonLayout) bindings[1]);
        // rootLayout is slot 0, so this clears the root view's tag.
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
        // Any variable id returns true, and the value is dropped.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
