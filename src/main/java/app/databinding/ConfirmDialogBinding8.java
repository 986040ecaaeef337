/*
 * Binds a layout of three text views that has no binding variables, so no data ever reaches its
 * views. The static table gives the three view ids slots 1 to 3, and the constructor passes those
 * views to TripleTextBinding3 in reverse slot order. The dirty flag only records that a pass is
 * pending: invalidateAll sets it to 1 and executeBindings clears it without touching any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ConfirmDialogBinding8 extends TripleTextBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.tv_confirm, 2);
        sparseIntArray.put(R.id.tv_cancel, 3);
    }

    public ConfirmDialogBinding8(final DataBindingComponent component, final View view) {
        // Four slots: the root at 0 plus the three mapped ids; null means there are no included
        // layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, ConfirmDialogBinding8.sViewsWithIds));
    }

    private ConfirmDialogBinding8(final DataBindingComponent component, final View view, Object[] array) {
        super(component, view, (TextView) array[3], (TextView) array[2], (TextView) array[1]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) array[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }
}
