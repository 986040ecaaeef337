/*
 * Binds a list screen that includes a toolbar layout, shows a Long as hint text and configures its
 * RecyclerView on each full invalidation. Three dirty bits drive executeBindings: 1 when the
 * included binding reports field 0 changed, 2 when setItem stores a value, and 4 on invalidateAll,
 * which also invalidates the included binding. Every rebind ends by passing control to the
 * included binding.
 */
package app.databinding2;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.RecyclerViewHelper;
import app.util.DeviceUtils;
import binding.support.BindingTagKeys;
import adapters.TextBindingAdapter;

public class ToolbarListBinding extends ListBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Inside root slot 0, the include tagged "toolbar" fills slot 3 with a binding for
        // R.layout.toolbar. Slots 1 and 2 come from tagged views, and the progress bar takes slot
        // 4 by id.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progress_bar, 4);
    }

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    // receives the views found once by mapBindings
    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is observed as local field 0, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1, (BindingViewModel) bindings[3], (ProgressBar) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView.setTag(null);

        this.hintView.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        // Passes the full invalidation on to the included binding before requesting a rebind.
        this.viewModel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked outside the lock: pending work in the included binding also counts.
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object data) {

        boolean variableSet;
        // 71 is the only id accepted, the same id setItem announces; any other id returns false.
        if (71 == variableId) {
            this.setItem((Long) data);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(Long value) {
        this.item = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Notifies observers of id 71, then schedules executeBindings to redraw the hint.
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        switch (localFieldId) {
            case 0:
                // the cast checks the changed field's type
                BindingViewModel holder = (BindingViewModel) data;
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1. Bit 1 alone updates neither the hint nor the list, so such a
     * rebind only runs the included binding.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Long data = this.item;
        String hintText = null;

        // Mask 6 covers bits 2 and 4. After setItem(5L) alone the flags are 2, 2 & 6 = 2, and the
        // hint becomes "5"; a null item unboxes to 0 and shows "0".
        long textDirty = dirtyFlags & 6L;
        if (textDirty != 0L) {
            hintText = String.valueOf(ViewDataBinding.safeUnbox(data));
        }

        // Bit 4 is set only by invalidateAll, including the call made during construction, so the
        // layout manager and spacing decoration are applied then and not on item changes.
        if ((dirtyFlags & 4L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerView.LayoutManager layoutManager = RecyclerViewHelper.gridLayoutManager(this.mRoot.getContext(), 1, 1);
            RecyclerView.ItemDecoration decoration = RecyclerViewHelper.gridSpaceDecoration(1, com.live.videochat.utility.DeviceUtils.dpToPx(16), com.live.videochat.utility.DeviceUtils.dpToPx(6), true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(decoration);
        }

        if (textDirty != 0L) {
            TextBindingAdapter.setText(this.hintView, hintText);
        }

        // Lets the included binding run its own pending bindings at the end of each pass of this
        // one.
        executeBindingsOn(this.viewModel);
    }
}
