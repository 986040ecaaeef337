/*
 * Concrete binding for a layout with one text view under a LinearLayout root. It maps the view
 * tree once, hands the text view to the superclass, tags the root with itself and schedules a
 * first rebind. It binds no variables, so its dirty flag only records whether that scheduled pass
 * has run.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class CountryItemBinding extends TextViewBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings returns. Slot 0 is the root, so
     * the country text view goes to slot 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_country, 1);
    }

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 2 holds the root in slot 0 plus the one mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at slot 1 is not a TextView, this cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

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
            dirtyFlags = 1L;
        }
        // requestRebind schedules the pass that later calls executeBindings, which sets the flag
        // back to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, and true is returned for any id and value.
        boolean valid = true;
        return valid;
    }
}
