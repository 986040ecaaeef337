/*
 * Binds a layout with an included toolbar, a title text and a list, and shows a count as the
 * title. setCount sets bit 0x2, invalidateAll sets bit 0x4 and resets the toolbar, and a toolbar
 * change sets bit 0x1. executeBindings snapshots and clears the bits under the lock. It then
 * rebuilds the list layout only for 0x4, rewrites the title for 0x2 or 0x4, and finally runs the
 * toolbar binding.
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

import adapters.TextBindingAdapter;
import app.util.DeviceUtils;
import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.RecyclerViewHelper;

public class ToolbarRecyclerBinding extends ToolbarRecyclerLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progress_bar, 4);
    }
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    /**
     * The decoration added by the most recent full pass, or null before the first one.
     */
    private RecyclerView.ItemDecoration mSpacingDecoration;

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BindingViewModel) bindings[3], (ProgressBar) bindings[4]
                , (RecyclerView) bindings[2], (TextView) bindings[1]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        titleText.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int i, Object o) {
        boolean variableSet = true;
        // Id 71 routes to setCount, the same id setCount passes to notifyPropertyChanged. A
        // non-Long value for it throws ClassCastException.
        if (71 == i) {
            setCount((Long) o);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setCount(Long count) {
        this.count = count;
        // Setting the bit under the lock keeps it from being lost if executeBindings snapshots and
        // clears the flags at the same time.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String countTitle = null;
        Long countValue = this.count;

        // 0x6 covers both a count change (0x2) and a full invalidation (0x4). For example,
        // setCount(5L) leaves the flags at 0x2, so the title becomes "5" and the 0x4 block is
        // skipped. A null count is unboxed to 0 and shows "0".
        if ((dirtyFlags & 0x6L) != 0) {
            countTitle = String.valueOf(ViewDataBinding.safeUnbox(countValue));
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // set layout manager and item spacing
            RecyclerView recyclerView = this.recyclerView;
            RecyclerView.LayoutManager llm = RecyclerViewHelper.gridLayoutManager(mRoot.getContext(), 1, 1);
            RecyclerView.ItemDecoration itemDecoration = RecyclerViewHelper.gridSpaceDecoration(1
                    , com.live.videochat.utility.DeviceUtils.dpToPx(16), com.live.videochat.utility.DeviceUtils.dpToPx(6)
                    , true);
            recyclerView.setLayoutManager(llm);
            // Every full invalidation builds a new decoration, so removing the previous one first
            // keeps the spacing from adding up pass after pass.
            if (mSpacingDecoration != null) {
                recyclerView.removeItemDecoration(mSpacingDecoration);
            }
            mSpacingDecoration = itemDecoration;
            recyclerView.addItemDecoration(itemDecoration);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // set title
            TextBindingAdapter.setText(this.titleText, countTitle);
        }
        // The included toolbar runs last whatever bits were set, so its own pending bindings are
        // flushed with this pass.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        @SuppressWarnings("UnnecessaryLocalVariable")
        BindingViewModel variable = (BindingViewModel) object;
        return onChangeViewModel(fieldId);
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. executeBindings has no branch for 0x1, so
        // such a pass only runs the toolbar binding.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
}
