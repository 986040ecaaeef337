/*
 * Binding for a tab item ConstraintLayout: mapBindings finds the tab text and badge image by id,
 * and the private constructor passes the badge (slot 2) and text (slot 1) to the base class. No
 * variable is bound, so the dirty flag only moves from invalidateAll's 1 to 0 in executeBindings.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class TabItemBinding extends IconTextBinding2 {
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root ConstraintLayout, so mapBindings is asked for three slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tab_text, 1);
        viewIds.put(R.id.badge, 2);
    }

    public TabItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is image first, text second, the reverse of the slot numbers.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored on the root under the dataBinding tag key.
        root.setTag(BindingTags.dataBinding, this);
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean composing_value = true;
        return composing_value;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
