/*
 * Binds the toolbar layout with one mapped view, R.id.toolbar, in slot 1 of a 2-entry array whose
 * slot 0 is the ConstraintLayout root. It carries no variables, so invalidateAll sets a single
 * dirty bit and requests a rebind, and executeBindings only clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.Toolbar;
import binding.support.BindingTagKeys;

public class ToolbarBinding extends ToolbarBaseBinding2  {

    public static final SparseIntArray viewIdMap;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    // receives the views found once by mapBindings
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 reaches the base class; slot 0 is kept here as rootLayout.
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        // Attaches this binding to the root view under BindingTagKeys.dataBinding.
        root.setTag(BindingTagKeys.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public boolean setVariable(int localFieldId, Object data) {

        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object data, int i) {
        // Declines every field change, since no observed fields exist.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
