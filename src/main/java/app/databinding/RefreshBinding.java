/*
 * Concrete binding for a FrameLayout page that holds a header spacer, a swipe-to-refresh layout, a
 * progress bar and an empty-state view. Mapping fills slot 0 with the frame and slots 1 to 4 with
 * those views, which are reordered for SwipeRefreshBindingBase. No variables are bound, so
 * invalidateAll and executeBindings only set and clear a single dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyView;

public final class RefreshBinding extends SwipeRefreshBindingBase {

    /**
     * Slot numbers are 1 for the head spacer, 2 for the refresh layout, 3 for the progress bar and
     * 4 for the empty view.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.head_view, 1);
        viewIds.put(R.id.view_root, 2);
        viewIds.put(R.id.progress_bar, 3);
        viewIds.put(R.id.view_empty, 4);
    }

    public RefreshBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the frame in slot 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private RefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 1, 3, 4 and 2 in that order; each cast must match the view
        // type in the layout, or ClassCastException is thrown.
        super(bindingComponent, root, (Space) bindings[1], (ProgressBar) bindings[3], (EmptyView) bindings[4], (SwipeRefreshLayout) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be retrieved from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only marks the binding clean.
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
            // 1 is the only flag used; hasPendingBindings only tests for nonzero.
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
