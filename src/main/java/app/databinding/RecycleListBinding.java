/*
 * Binds a list screen made of a root ConstraintLayout, a shadow view and a RecyclerView, with no
 * variables to apply. The constructor maps the three views into slots 0–2 and passes them to the
 * base class. It then clears the root's tag, tags the root view with this binding and requests a
 * first bind, which only clears the dirty flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class RecycleListBinding extends RecyclerBinding3 {

    /**
     * The shadow and list ids fill slots 1 and 2; slot 0 is the root layout, so mapBindings is
     * given 3 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1 so a bind is pending until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.shadow, 1);
        VIEW_IDS.put(R.id.recycle_view, 2);
    }

    public RecycleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private RecycleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (View) bindings[1]);
        // The root tag is cleared before the root view is tagged with this binding.
        this.rootLayout.setTag(null);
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a single pending bit; hasPendingBindings reports true until the next
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object changedVariable) {
        // Accepts any variable id as handled without storing anything.
        boolean variableHandled = true;
        return variableHandled;
    }
}
