/*
 * Binds a screen with an included toolbar layout, a title text and a recycler list. A Long
 * variable with id 69 sets bit 2 and is shown as the title. invalidateAll sets bit 4, which also
 * sets up the recycler's layout manager and item spacing. Every bind pass ends by running the
 * included toolbar binding, and pending checks and invalidation are forwarded to it as well.
 */
package app.databinding;

import app.databinding2.MessageItemBinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.live.videochat.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.live.videochat.utility.DeviceUtils;

public final class RecyclerToolbarBinding2 extends BaseRecyclerHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    public RecyclerToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots; INCLUDES tells the mapper that slot 3 is the included toolbar binding.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, RecyclerToolbarBinding2.INCLUDES, RecyclerToolbarBinding2.VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Long currentValue = this.value;
        String titleText = null;
        long titleBits = pendingFlags & 6;
        if (titleBits != 0L) {
            // safeUnbox turns a null Long into 0, so an unset value shows the title "0" and a
            // value of 12 shows "12".
            titleText = String.valueOf(ViewDataBinding.safeUnbox(currentValue));
        }
        if ((pendingFlags & 4) != 0L) {
            // Runs only on a full rebind, so changing just the title does not set up the adapter
            // again.
            RecyclerViewBindingAdapter.setAdapter(this.recycler, RecyclerViewHelper.gridLayoutManager(this.mRoot.getContext(), 1, 1), RecyclerViewHelper.gridSpaceDecoration(1, DeviceUtils.dpToPx(16), DeviceUtils.dpToPx(6), true));
        }
        if (titleBits != 0L) {
            TextBindingAdapter.setText(this.titleView, titleText);
        }
        // The included binding runs on every pass, even when this binding's own flags were zero,
        // so its pending changes are flushed together with the parent.
        executeBindingsOn(this.itemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so the parent schedules a
        // pass for it.
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit. Both masks in executeBindings contain bit 4, so the
            // title and the list setup both run.
            this.dirtyFlags = 4L;
        }
        // Also invalidates the included binding, so both rebuild on the next pass.
        this.itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            // Local field 0 is the included toolbar binding; its change sets bit 1, which selects
            // no view update here, but the pass still runs the included binding.
            return onChangeItemBinding((MessageItemBinding) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeItemBinding(MessageItemBinding ItemBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 69 is the id of the Long title value; any other id is rejected with false.
        if (69 == variableId) {
            this.value = (Long) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(69);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private RecyclerToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (MessageItemBinding) objects[3]
            , (RecyclerView) objects[2]
            , (TextView) objects[1]
            );
        if(this.itemBinding != null) {
            // Links the included binding back to this one, so its rebind requests go through the
            // parent.
            this.itemBinding.mContainingBinding = this;
        }
        ((LinearLayout) objects[0]).setTag(null);
        this.recycler.setTag(null);
        this.titleView.setTag(null);
        
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);

        // The include sits under slot 0, uses the tag "toolbar", maps to slot 3 and inflates
        // R.layout.toolbar.
        INCLUDES.setIncludes(0, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        // progress_bar is mapped to slot 4 but not passed to the base.
        VIEW_IDS.put(R.id.progress_bar, 4);

    }
}
