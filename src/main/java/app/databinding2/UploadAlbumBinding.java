/*
 * Binds an upload album layout that includes an empty-state layout. The constructor maps ten
 * slots, passes the included binding and eight views to the base class, and keeps slot 1, the
 * frame holding the include, as frameRoot. No expression sets any view, so executeBindings only
 * clears the flags and runs the included layoutEmpty binding. invalidateAll and hasPendingBindings
 * likewise reset and check that child along with this binding's own bits.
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
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public class UploadAlbumBinding extends UploadAlbumLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The included layout sits under the view at slot 1, frameRoot, and its binding fills slot
        // 2.
        INCLUDES.setIncludes(1, new String[]{"layout_cloud_album_empty"}, new int[]{2}, new int[]{R.layout.layout_cloud_album_empty});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.orv, 4);
        VIEW_IDS.put(R.id.view_upload, 5);
        VIEW_IDS.put(R.id.btn_upload, 6);
        VIEW_IDS.put(R.id.view_progress, 7);
        VIEW_IDS.put(R.id.progress_bar, 8);
        VIEW_IDS.put(R.id.tv_count, 9);
    }
    public final FrameLayout frameRoot;

    public long mDirtyFlags = -1L;

    public UploadAlbumBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private UploadAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base class as frameAlbum, while slot 1 stays here as
        // frameRoot; the tags of both are cleared below.
        super(bindingComponent, root, 1
                , (TextView) bindings[6], (BaseAddButtonBinding) bindings[2]
                , (OneRecyclerViewFixed) bindings[4], (ProgressBar) bindings[8]
                , (FrameLayout) bindings[0], (Toolbar) bindings[3]
                , (TextView) bindings[9], (FrameLayout) bindings[7]
                , (FrameLayout) bindings[5]
        );
        frameRoot = (FrameLayout) bindings[1];
        frameRoot.setTag(null);
        frameAlbum.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included layoutEmpty binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        @SuppressWarnings("UnnecessaryLocalVariable")
        BaseAddButtonBinding variable = (BaseAddButtonBinding) object;
        return onChangeVariable(fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and bit 0x1 a change of the included binding.
            // Neither changes what executeBindings does; they only keep hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(layoutEmpty);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeVariable(int fieldId) {
        // Only field id 0 is treated as a change. It sets bit 0x1 and returns true so the
        // framework requests a rebind.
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
