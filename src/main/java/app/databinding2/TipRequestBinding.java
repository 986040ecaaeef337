/*
 * Binds a layout of a tip label and a request button under a root LinearLayout. mapBindings fills
 * three slots: tv_tip in slot 1, btn_request in slot 2 and the root in slot 0. Nothing is
 * data-bound, so the dirty flag only records a pending rebind between invalidateAll and
 * executeBindings.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class TipRequestBinding extends TipRequestBaseBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public final LinearLayout rootLayout;

    public TipRequestBinding(DataBindingComponent bindingComponent, View root_view) {
        // Three slots: the root and the two ids in viewIdIndexes.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 3, null, viewIdIndexes));
    }

    private TipRequestBinding(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slot 2 is the button and slot 1 the tip, matching viewIdIndexes. Afterwards the root's
        // tag is cleared and the binding is stored on the root under BindingTagKeys.dataBinding.
        super(bindingComponent, root_view, 0, (Button) bindings[2], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root_view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdIndexes.put(R.id.tv_tip, 1);
        viewIdIndexes.put(R.id.btn_request, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
