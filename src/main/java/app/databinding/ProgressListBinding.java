/*
 * Binding for a screen with a title, a recycler and an included toolbar layout, whose own binding
 * is nested in this one. The title shows a Long variable (id 69), and the recycler gets its grid
 * setup only on a full invalidate. Three dirty bits drive executeBindings: 0x1 for a change in the
 * nested binding, 0x2 for a new value and 0x4 for invalidateAll. hasPendingBindings also reports
 * the nested binding's pending state.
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

public final class ProgressListBinding extends BaseRecyclerHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes R.layout.toolbar under the name toolbar, and its binding
        // lands in slot 3; the progress bar id fills slot 4.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public long dirtyFlags = -1;

    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MessageItemBinding) bindings[3], (RecyclerView) bindings[2],
                (TextView) bindings[1]);
        ViewDataBinding binding_itemBinding = this.itemBinding;
        if (binding_itemBinding != null) {
            // Links the included binding to this one so its rebind requests are forwarded here.
            binding_itemBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.recycler.setTag(null);
        this.titleView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full refresh also covers the toolbar layout.
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            this.mBoundValue = (Long) variable;
            synchronized(this) {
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeItemBinding((MessageItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeItemBinding(MessageItemBinding ItemBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Field id 0 on the nested binding sets bit 0x1; no branch in executeBindings
                    // tests that bit alone, so it only marks the binding pending until the next
                    // rebind clears it.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String BoundValueToString = null;
        java.lang.Long BoundValue = mBoundValue;

        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null Long into 0, so an unset value shows "0", while a value
                // of 12 shows "12".
                BoundValueToString = String.valueOf(ViewDataBinding.safeUnbox(BoundValue));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on invalidateAll (bit 0x4), so setting the value alone does not rebuild
            // the recycler setup; the spacing values are converted from 16 and 6 dp to pixels.
            RecyclerViewBindingAdapter.setAdapter(this.recycler, RecyclerViewHelper.gridLayoutManager(mRoot.getContext(), 1, 1), RecyclerViewHelper.gridSpaceDecoration(1, DeviceUtils.dpToPxApp(16), DeviceUtils.dpToPxApp(6), true));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.titleView, BoundValueToString);
        }
        // Runs last on every rebind, whatever the flags, so the included layout is updated after
        // this binding's own views.
        itemBinding.executePendingBindings();
    }
}
