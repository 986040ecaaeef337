/*
 * Binds a layout of a tip label, a description label and a request button under a root
 * LinearLayout. mapBindings fills four slots: ids tv_tip, tv_desc and btn_request take slots 1 to
 * 3, and the root takes slot 0. No variables are bound, so invalidateAll and executeBindings only
 * set and clear the dirty flag.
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

public class TipDescRequestBinding extends TipDescRequestBaseBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public final LinearLayout rootLayout;

    public TipDescRequestBinding(DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 4, null, viewIdIndexes));
    }

    private TipDescRequestBinding(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slots are passed in reverse of the id order: slot 3 is the button, slot 2 the
        // description and slot 1 the tip, as the base constructor expects.
        super(bindingComponent, root_view, 0, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root_view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdIndexes.put(R.id.tv_tip, 1);
        viewIdIndexes.put(R.id.tv_desc, 2);
        viewIdIndexes.put(R.id.btn_request, 3);
    }

    @Override
    public void invalidateAll() {
        // 0x1 marks a full rebind, and hasPendingBindings reports true while it is set.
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
        // Reports every variable id as set without storing anything.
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
