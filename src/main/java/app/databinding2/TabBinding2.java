/*
 * Binds a layout whose root FrameLayout holds one TabLayout. mapBindings fills two slots, the root
 * in slot 0 and the view with id tab in slot 1, and the tabs go to the base class. Nothing else is
 * bound, so invalidateAll sets the dirty flag and executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class TabBinding2 extends TabBaseBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public final FrameLayout rootLayout;

    public TabBinding2(DataBindingComponent bindingComponent, View root_view) {
        // Two slots: the root and the one id in viewIdIndexes. The count must grow if an id is
        // added.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 2, null, viewIdIndexes));
    }

    private TabBinding2(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        super(bindingComponent, root_view, 0, (TabLayout) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings read on the root, then stores this binding on the root under
        // BindingTagKeys.dataBinding.
        this.rootLayout.setTag(null);
        root_view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdIndexes.put(R.id.tab, 1);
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
