/*
 * Binds a list layout that has no variables: the empty view, swipe-refresh layout and RecyclerView
 * are located once, and the root FrameLayout is kept as rootLayout. A rebind does nothing except
 * clear the dirty flag.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyDataView;

public class RecyclerListBinding extends EmptyListBinding {
    public final FrameLayout rootLayout;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: rootLayout at slot 0 and the ids in sViewsWithIds at slots 1 to
        // 3, which the private constructor casts to the empty view, swipe-refresh layout and
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0,
                (EmptyDataView) objs[1],
                (RecyclerView) objs[3],
                (SwipeRefreshLayout) objs[2]);
        // -1 marks everything dirty until invalidateAll narrows it to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) objs[0];
        this.rootLayout.setTag(null);

        // set the root tag
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no object is observed and no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Every variable id is reported as set and its value is dropped.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; clearing the flag is what makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
