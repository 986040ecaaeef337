/*
 * Concrete binding for a pay row whose outer LinearLayout holds a pay label, an unlock label and a
 * loading progress bar. All four mapped views, including the outer layout, are passed to
 * ProgressTextBinding. No variables are bound, so the binding's lifecycle only sets and clears one
 * dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class PayBinding extends ProgressTextBinding {

    /**
     * The pay text, unlock text and loading bar map to slots 1, 2 and 3; slot 0 is the outer
     * layout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_pay, 1);
        viewIds.put(R.id.tv_unlock, 2);
        viewIds.put(R.id.loading, 3);
    }

    public PayBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is slot 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private PayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the progress bar (3), pay text (1), unlock text (2) and outer layout
        // (0) in that order.
        super(bindingComponent, root, (ProgressBar) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the shared tag key.
        root.setTag(BindingTags.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, executing only resets the dirty flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean clean = true;
            if (dirtyFlags != 0) {
                clean = false;
            }
            if (!clean) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks the binding pending until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
