/*
 * Binds a refreshable list screen whose root FrameLayout holds a LinearLayout container, a
 * SmartRefreshLayout, a RecyclerView and a TipsView, all found by ID and handed to the base class.
 * No variables are bound, so the dirty flag only tracks whether a rebind has been requested, and
 * executeBindings just clears it.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.TipsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public class ListRefreshBinding extends RecyclerRefreshBinding {

    /**
     * These slot numbers decide the casts below: 1 is the container, 2 the refresh layout, 3 the
     * list and 4 the tips view, with the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.recycleview, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }

    public final FrameLayout rootLayout;

    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ListRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]
            , (TipsView) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
