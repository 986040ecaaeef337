/*
 * Binds a layout whose one mapped view, sfl, is a ShimmerFrameLayout handed to ShimmerBindingBase,
 * and keeps the view in slot 0 as rootLayout. The binding has no variables or observed fields, so
 * invalidateAll and executeBindings only raise and clear a single pending bit.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public class ShimmerBinding extends ShimmerBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // One id, in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.sfl, 1);
    }
    // views
    public final FrameLayout rootLayout;

    public ShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus sfl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException unless the sfl view is a ShimmerFrameLayout.
        super(bindingComponent, root, 0
            , (com.live.videochat.ui.widgets.ShimmerFrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Requests the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id. The local field count of 0 passed to the superclass
        // means no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
