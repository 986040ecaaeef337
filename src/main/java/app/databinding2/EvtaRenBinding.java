/*
 * Binds an album layout that includes an empty-state layout. The constructor maps eight slots,
 * passes the included binding and the recycler, progress, toolbar, count and progress-frame views
 * to the base class, and keeps the two outer frames itself. The included binding is observed as
 * local field 0, and its changes arrive through onFieldChange, which sets bit 0x1. invalidateAll,
 * executeBindings and hasPendingBindings each also act on the included albumPresenter binding, so
 * the child is reset, run and checked together with this one.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AlbumToolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public class EvtaRenBinding extends AlbumBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The included layout sits under the view at slot 1 and its binding fills slot 2. INCLUDES
        // is sized for all eight slots so mapBindings can build the child binding there.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"layout_cloud_album_empty"}, new int[]{2}, new int[]{R.layout.layout_cloud_album_empty});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.orv, 4);
        VIEW_IDS.put(R.id.view_progress, 5);
        VIEW_IDS.put(R.id.progress_bar, 6);
        VIEW_IDS.put(R.id.tv_count, 7);
    }
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public EvtaRenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private EvtaRenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
                , (BaseAddButtonBinding) bindings[2], (OneRecyclerView) bindings[4]
                , (ProgressBar) bindings[6], (AlbumToolbar) bindings[3]
                , (TextView) bindings[7], (FrameLayout) bindings[5]
        );
        frameTop = (FrameLayout) bindings[0];
        frameTop.setTag(null);
        frameBottom = (FrameLayout) bindings[1];
        frameBottom.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched; other ids are ignored and return
        // false.
        if (localFieldId != 0) {
            return false;
        }
        @SuppressWarnings("UnnecessaryLocalVariable")
        BaseAddButtonBinding variable = (BaseAddButtonBinding) object;
        return onChangeVariable(fieldId);
    }

    /**
     * Bit 0x2 marks a full rebind, and bit 0x1 is kept for changes of the included binding. The
     * child is reset before requestRebind() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        albumPresenter.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(albumPresenter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (albumPresenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeVariable(int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1 and returns true, which makes the
        // framework request a rebind; any other id returns false and nothing is marked.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object object) {
        return true;
    }
}
