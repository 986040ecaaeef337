/*
 * Binds a LinearLayout with a tip text and a request button, with no data bound to them. The
 * constructor maps three slots, hands the button and text to the base, tags the root with this
 * binding and marks it dirty. The flags only record whether a rebind is pending, since
 * executeBindings just clears them, and setVariable returns true for any id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class TipRequestBinding extends ButtonTextBinding {

    public long mDirtyFlags = -1L;

    public TipRequestBinding(DataBindingComponent bindingComponent, View view) {
        // The null argument is the included-layout table; only viewIndexes locates views here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes));
    }

    private TipRequestBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are three slots: slot 0 is the root, and slots 1 and 2 come from viewIndexes.
        // The base takes the button (slot 2) before the text (slot 1), which is the reverse of
        // slot order.
        super(bindingComponent, view, (Button) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding is stored under the BindingTags.dataBinding key, kept apart from the root's
        // plain tag cleared above.
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
            // Slot numbers here must match the casts in the constructor: tv_tip is read as a
            // TextView and btn_request as a Button.
            viewIndexes.put(R.id.tv_tip, 1);
            viewIndexes.put(R.id.btn_request, 2);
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
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id without storing anything.
        return true;
    }

}
