/*
 * Binds a layout of ten view slots: the toolbar, orv, upload, progress and count views found by
 * id, plus an included layout whose binding is an AddButtonBinding. Construction maps the tree
 * with the include table, passes the views to the superclass, links the included binding to this
 * parent and schedules a rebind. The included binding is the one observed field. A change in it
 * sets a dirty bit, and invalidation cascades into it. Each rebind clears this binding's flags and
 * then runs the included binding's pending work.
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
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public final class EvtaRenBinding2 extends EvtaRenBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in all. Slot 1 holds the layout_cloud_album_empty include, and that include's
        // binding lands in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[]{"layout_cloud_album_empty"},
                new int[]{2}, new int[]{R.layout.layout_cloud_album_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.orv, 4);
        sViewsWithIds.put(R.id.view_upload, 5);
        sViewsWithIds.put(R.id.btn_upload, 6);
        sViewsWithIds.put(R.id.view_progress, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
    }

    /**
     * Bit 0x1 marks a change in the included binding and 0x2 marks a full invalidation. The
     * initial -1 keeps everything pending until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;

    public EvtaRenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    private EvtaRenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, (TextView) bindings[6], (AddButtonBinding) bindings[2],
                (OneRecyclerView) bindings[4], (ProgressBar) bindings[8],
                (FrameLayout) bindings[0], (Toolbar) bindings[3], (TextView) bindings[9],
                (FrameLayout) bindings[7], (FrameLayout) bindings[5]);

        // link the included layout's binding back to this one
        if (stateView != null) {
            stateView.mContainingBinding = this;
        }

        ((FrameLayout) bindings[1]).setTag(null);
        contentContainer.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the included binding also counts as pending
        // here.
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        // The included binding is invalidated too, so a full refresh reaches its views as well.
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other local field id is reported as not
            // handled.
            case 0:
                return onChangeStateView((AddButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateView(AddButtonBinding stateBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change that marks this binding dirty; any other field id
            // returns false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // Flags are cleared without being read, since no expression here depends on them; the
            // included binding still gets its own pass.
            dirtyFlags = 0x0L;
        }

        executeBindingsOn(stateView);
    }

}
