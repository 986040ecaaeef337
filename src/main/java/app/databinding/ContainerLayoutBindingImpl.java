/*
 * Binds a layout made of a FrameLayout root and one LinearLayout, which is found by
 * R.id.ll_container and passed to the superclass. There are no bound values. invalidateAll sets a
 * single dirty bit and requests a rebind, and executeBindings only clears that bit, so
 * hasPendingBindings turns false after each pass.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ContainerLayoutBindingImpl extends LinearContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        ContainerLayoutBindingImpl.sViewsWithIds.put(R.id.ll_container, 1);
    }
    /**
     * Holds 0 when clean and 0x1 after invalidateAll, and is read and written only under this
     * object's monitor.
     */
    public long pendingFlags;

    public ContainerLayoutBindingImpl(DataBindingComponent pBindingComponent, View pView) {
        this(pBindingComponent, pView, ViewDataBinding.mapBindings(pBindingComponent, pView, 2, null, ContainerLayoutBindingImpl.sViewsWithIds));
    }

    private ContainerLayoutBindingImpl(DataBindingComponent pBindingComponent, View pView, Object[] bindings) {
        super(pBindingComponent, pView, (LinearLayout) bindings[1]);
        this.pendingFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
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
        // Returns true for every id and stores nothing.
        return true;
    }
}
