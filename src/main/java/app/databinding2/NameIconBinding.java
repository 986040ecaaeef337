/*
 * Binds a layout of a name label, an icon and a spacer inside a root ConstraintLayout. mapBindings
 * fills four slots: the id table places tv_name, iv_icon and space in slots 1 to 3, and the root
 * comes from slot 0. Nothing is bound to data, so executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class NameIconBinding extends NameIconBaseBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public NameIconBinding(DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 4, null, viewIdIndexes));
    }

    private NameIconBinding(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the icon, slot 3 the spacer and slot 1
        // the name text, matching viewIdIndexes.
        super(bindingComponent, root_view, 0, (ImageView) bindings[2], (Space) bindings[3], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root_view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdIndexes.put(R.id.tv_name, 1);
        viewIdIndexes.put(R.id.iv_icon, 2);
        viewIdIndexes.put(R.id.space, 3);
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag bit used, and any nonzero value makes hasPendingBindings return
        // true until executeBindings resets it to 0.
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
        // Every variable id is reported as set, though nothing is stored.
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
