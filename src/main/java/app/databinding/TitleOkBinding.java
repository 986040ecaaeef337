/*
 * Binds a ConstraintLayout with a title text and an OK button, with no data bound to them. The
 * constructor maps three slots, passes the button and title to the base, tags the root with this
 * binding and marks it dirty. executeBindings only clears the flags, and setVariable returns true
 * for any id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class TitleOkBinding extends ButtonTextBinding2 {

    public long mDirtyFlags = -1L;

    public TitleOkBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: slot 0 is the ConstraintLayout root, title fills slot 1 and btn_ok fills
        // slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes));
    }

    private TitleOkBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes btn_ok (slot 2) as its Button before title (slot 1) as its TextView,
        // reversing slot order.
        super(bindingComponent, view, (Button) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Keys mix ids from net.garrimex.R and the app's R. In one map, each id value must be distinct,
     * or a later put replaces the earlier slot.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
            viewIndexes.put(R.id.title, 1);
            viewIndexes.put(com.live.videochat.india.R.id.btn_ok, 2);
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
        // Returns true for every id without storing anything.
        return true;
    }

}
