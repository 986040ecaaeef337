/*
 * Binds a list screen with a FrameLayout in slot 0, a LinearLayout container, a
 * SmartRefreshLayout, a RecyclerView and a TipsView. Ids are resolved through viewIndexMap, which
 * mixes the net.garrimex R class imported here with fully qualified app R ids. The constructor
 * passes three views to the base binding, clears the slot-0 tag and registers itself on the root.
 * There are no variables, so executeBindings just clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.TipsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.garrimex.R;

public final class RefreshListBinding3 extends TipsListBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap;

    public RefreshListBinding3(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the FrameLayout and slots 1 to 4 follow viewIndexMap. The base
        // receives slots 4, 3 and 2, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (TipsView) mapBindings[4], (RecyclerView) mapBindings[3],
                (SmartRefreshLayout) mapBindings[2]);
        // Only type-checked; the base binding keeps no field for it.
        LinearLayout containerLayout = (LinearLayout) mapBindings[1];
        ((FrameLayout) mapBindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings first runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIndexMap = new SparseIntArray();
        // This id comes from the net.garrimex R class, not the app's R. Slot 1 must match the
        // LinearLayout cast in the constructor.
        viewIndexMap.put(R.id.container, 1);
        // These ids are fully qualified because the unqualified R in this file is the net.garrimex
        // one.
        viewIndexMap.put(com.live.videochat.india.R.id.refreshlayout, 2);
        viewIndexMap.put(com.live.videochat.india.R.id.recycleview, 3);
        viewIndexMap.put(com.live.videochat.india.R.id.load_view, 4);
    }
}
