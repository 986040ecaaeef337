/*
 * Binds a layout of a tip label, two description labels and a request button under a root
 * LinearLayout. mapBindings fills five slots: the four ids take slots 1 to 4, and the root takes
 * slot 0. No data is bound, so executeBindings only clears the flag that invalidateAll set.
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

public class TwoDescRequestBinding extends TwoDescRequestBaseBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public final LinearLayout rootLayout;

    public TwoDescRequestBinding(DataBindingComponent bindingComponent, View root_view) {
        // Five slots: the root plus the four ids registered in the static block.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 5, null, viewIdIndexes));
    }

    private TwoDescRequestBinding(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slot 4 is the button, slots 2 and 3 the first and second description, and slot 1 the
        // tip. Swapping 2 and 3 would still compile, since both are TextViews, but would exchange
        // the two labels.
        super(bindingComponent, root_view, 0, (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root_view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdIndexes.put(R.id.tv_tip, 1);
        viewIdIndexes.put(R.id.tv_desc1, 2);
        viewIdIndexes.put(R.id.tv_desc2, 3);
        viewIdIndexes.put(R.id.btn_request, 4);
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
        // Every id is reported as set, and nothing is stored.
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
