/*
 * Binds an unlock-with-coins layout whose root is a CardView. Five ids map to slots 1 to 5, and
 * four of those views go to the base class. There are no data variables, so the binding only
 * tracks the initial bind: the constructor marks it pending and executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class UnlockCoinsBinding extends FrameImageTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unlock, 1);
        sViewsWithIds.put(R.id.shimmer, 2);
        sViewsWithIds.put(R.id.fl_btn, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    public UnlockCoinsBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: the CardView root at 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, UnlockCoinsBinding.sViewsWithIds));
    }

    private UnlockCoinsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order follows the base constructor: fl_btn at 3, iv_close at 5, tv_coins at 4,
        // tv_unlock at 1.
        super(bindingComponent, root, (FrameLayout) bindings[3], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        // The -1 is overwritten at once by invalidateAll, which sets bit 1 and schedules the bind.
        this.mDirtyFlags = -1;
        ((CardView) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
