/*
 * Binds a layout made of a FrameLayout root and three text views, found by R.id.tv_desc,
 * R.id.view_retry and R.id.view_skip and handed to the superclass in that order. No value is
 * bound. invalidateAll sets bit 0x1 and requests a rebind, executeBindings just clears the flags,
 * and setVariable accepts every id without storing it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class RetryLayoutBindingImpl extends TripleCaptionBinding {

    /**
     * mapBindings uses this table for slots 1 to 3. Slot 0, the root, is found by its tag, which
     * the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        RetryLayoutBindingImpl.sViewsWithIds.put(R.id.tv_desc, 1);
        RetryLayoutBindingImpl.sViewsWithIds.put(R.id.view_retry, 2);
        RetryLayoutBindingImpl.sViewsWithIds.put(R.id.view_skip, 3);
    }
    /**
     * Holds 0x1 while an invalidation is waiting and 0 after executeBindings, and is accessed
     * under this object's monitor.
     */
    public long pendingFlags;

    public RetryLayoutBindingImpl(DataBindingComponent pBindingComponent, View pView) {
        this(pBindingComponent, pView, ViewDataBinding.mapBindings(pBindingComponent, pView, 4, null, RetryLayoutBindingImpl.sViewsWithIds));
    }

    private RetryLayoutBindingImpl(DataBindingComponent pBindingComponent, View pView, Object[] bindings) {
        super(pBindingComponent, pView, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Replaced by 0x1 when invalidateAll runs at the end of the constructor.
        this.pendingFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
        return true;
    }
}
