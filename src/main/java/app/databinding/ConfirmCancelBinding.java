/*
 * Binds a LinearLayout with a confirm view and a cancel view, with no data bound to them. The
 * constructor maps three slots, hands both buttons to the base, tags the root with this binding
 * and marks it dirty. executeBindings only clears the flags, and setVariable returns true for any
 * id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ConfirmCancelBinding extends TwoButtonBinding {

    public long mDirtyFlags = -1L;

    public ConfirmCancelBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root; tv_confirm fills slot 1 and tv_cancel fills slot 2 through
        // viewIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes));
    }

    private ConfirmCancelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base's first button is tv_cancel (slot 2) and its second is tv_confirm (slot 1);
        // swapping these swaps which field holds which view.
        super(bindingComponent, view, (Button) bindings[2], (Button) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
            viewIndexes.put(R.id.tv_confirm, 1);
            viewIndexes.put(R.id.tv_cancel, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, so callers never see a variable
        // rejected.
        return true;
    }

}
