/*
 * Binds a layout with a toolbar widget and a fragment container under a LinearLayout root. The id
 * table places the toolbar in slot 1 and the container in slot 2, and the toolbar is handed to the
 * ToolbarBaseBinding2 constructor. There are no bound expressions: invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.Toolbar;

public final class ToolbarFragmentBinding extends ToolbarBaseBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.fragment_container, 2);
    }

    public ToolbarFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // 3 slots: root in 0, toolbar in 1 and fragment container in 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ToolbarFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 must be an instance of the imported Toolbar class; any other view type there
        // throws ClassCastException.
        super(dataBindingComponent, view, (Toolbar) bindings[1]);
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; any nonzero value means work is pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding watches no fields, so any change report returns false and causes no rebind.
        return false;
    }
}
