/*
 * Binding for a layout with a linear root and one text view found by id, and no bound variables.
 * The constructor maps two slots, passes the text view to TextOnlyBinding2, tags the root with
 * this binding and requests a rebind. executeBindings only clears the dirty flag without touching
 * any view. After that first pass, hasPendingBindings returns false.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class ReportContentBinding extends TextOnlyBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The content view has no expression, so it is mapped by id to slot 1 so that mapBindings
        // still captures it.
        sViewsWithIds.put(R.id.content, 1);
    }

    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ReportContentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are filled: slot 0 is the root linear layout and slot 1 is the content text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ReportContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout has no variables to bind
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings return true until the next executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no views to update, so the pass only resets the flag, under the same lock the
        // other methods use.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }
}
