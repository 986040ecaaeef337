/*
 * Binds a LinearLayout root holding a toolbar and an orv list, which are mapped by id into slots 1
 * and 2. The private constructor swaps them into the superclass's order, clears the root tag,
 * stores this binding on the root and schedules a rebind. With no variables or observed fields,
 * executeBindings only clears the dirty flag. hasPendingBindings stays true until executeBindings
 * has run once.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public final class RecyclerToolbarBinding extends RecyclerToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 is all bits set; invalidateAll narrows it to 0x1 and executeBindings to 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.orv, 2);
    }

    public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots: 0 is the root LinearLayout, 1 is toolbar and 2 is orv.
        // Superclass order is recycler then toolbar, the reverse of slot order.
        super(bindingComponent, root, (OneRecyclerView) bindings[2],
                (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is accepted and dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {

            this.dirtyFlags = 0x0L;
        }

    }
}
