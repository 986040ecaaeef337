/*
 * Binds a screen layout with a fragment container, a loading bar and an included toolbar layout
 * whose binding becomes the holder. Invalidation, rebinding and the pending check all pass through
 * to that holder, so the toolbar rebinds with this binding. A change on observed field slot 0 sets
 * bit 0x1 through markDirty; invalidateAll sets 0x2.
 */
package app.databinding2;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class ToolbarContainerBinding extends FrameProgressBinding {

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    /**
     * Describes the includes inside the four-slot binding array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 includes the toolbar layout tagged "toolbar", and that include's
        // binding is placed in slot 1.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
    }

    /**
     * Plain views go in slots 2 and 3, after the include's slot.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_container, 2);
        viewIds.put(R.id.pb_loading, 3);
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    // bindings: the views found by mapBindings, mapped once
    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, the one onFieldChange handles as id 0. The
        // included toolbar binding in slot 1 becomes holder, and the base constructor links it
        // back to this binding.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (BindingViewModel) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];

        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 for "everything"; bit 0x1 is kept for the field change that markDirty
            // records.
            dirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar too, so it rebinds with this binding; this relies on
        // the toolbar include being present.
        holder.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Has the included binding run its own pending bindings after this one's flags are
        // cleared.
        executeBindingsOn(holder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (holder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field slot 0 is tracked; other slots report no change.
        switch(localFieldId) {
        case 0 :
            BindingViewModel toolbar = (BindingViewModel) object;
            return markDirty(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged and
     * returns false.
     */
    public final boolean markDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
