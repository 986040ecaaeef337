/*
 * Binds a layout that includes layout_cloud_album_empty. mapBindings uses includedLayouts and
 * viewIds to fill 8 slots, with the included layout's AddButtonBinding in slot 2, and every view
 * goes up to BaseEvtaRenBinding. The constructor makes this binding the included binding's
 * container, stores this binding on the root and invalidates both bindings. invalidateAll sets
 * dirty bit 0x2 and a change reported by the included binding sets bit 0x1. executeBindings clears
 * both bits and then runs the included binding's work, and hasPendingBindings checks both
 * bindings.
 */
package app.databinding;

import app.databinding2.AddButtonBinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AlbumToolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public final class EvtaRenBinding extends BaseEvtaRenBinding {

    /**
     * Records which slot holds the include and which slot receives the included binding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // The size 8 matches the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // The include inside slot 1 gets its binding placed in slot 2, which is cast to
        // AddButtonBinding below.
        includedLayouts.setIncludes(1, new String[]{"layout_cloud_album_empty"}, new int[]{2}, new int[]{R.layout.layout_cloud_album_empty});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.orv, 4);
        viewIds.put(R.id.view_progress, 5);
        viewIds.put(R.id.progress_bar, 6);
        viewIds.put(R.id.tv_count, 7);
    }

    public long dirtyFlags = -1L;

    public EvtaRenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private EvtaRenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included AddButtonBinding rather than a view. Slots 3 to 7 are the
        // viewIds entries, reordered to match the base parameters.
        super(bindingComponent, root, (AddButtonBinding) bindings[2], (OneRecyclerView) bindings[4], (ProgressBar) bindings[6], (AlbumToolbar) bindings[3], (TextView) bindings[7], (FrameLayout) bindings[5]);
        // the included layout's binding is contained in this one
        if (includedEmpty != null) {
            includedEmpty.mContainingBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // This also invalidates includedEmpty, so the included binding must be non-null by this
        // point.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included layout's pending bindings are executed
        // in the same pass.
        executeBindingsOn(includedEmpty);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending here too.
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The invalidation reaches the included layout before this binding requests its own
        // rebind.
        includedEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only case handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedEmpty((AddButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedEmpty(AddButtonBinding IncludedEmpty, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0x1, separate from invalidateAll's 0x2. For example, after
                // invalidateAll and then a field-0 change the flags are 0x3, and executeBindings
                // clears both bits.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any field id other than 0 is ignored and reports no change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
    }
}
