/*
 * Binds a layout made of a FrameLayout root and one TabLayout, which is found by R.id.tab and
 * passed to the superclass. With no bound values the flag cycle is trivial. invalidateAll sets 0x1
 * and requests a rebind, executeBindings clears it, and hasPendingBindings is true only in
 * between.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;

public final class TabLayoutBindingImpl extends TabsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        TabLayoutBindingImpl.sViewsWithIds.put(R.id.tab, 1);
    }
    public long pendingFlags;

    public TabLayoutBindingImpl(DataBindingComponent pBindingComponent, View pView) {
        // Uses two slots: 0 for the root, located by its tag, and 1 for the TabLayout taken from
        // sViewsWithIds.
        this(pBindingComponent, pView, ViewDataBinding.mapBindings(pBindingComponent, pView, 2, null, TabLayoutBindingImpl.sViewsWithIds));
    }

    private TabLayoutBindingImpl(DataBindingComponent pBindingComponent, View pView, Object[] bindings) {
        super(pBindingComponent, pView, (TabLayout) bindings[1]);
        this.pendingFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        pView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Reports any id as handled and stores nothing.
        return true;
    }
}
