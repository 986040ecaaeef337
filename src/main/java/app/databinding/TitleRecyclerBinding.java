/*
 * Binds a LinearLayout root holding an included toolbar layout, a RecyclerView and a title
 * TextView. Construction maps four slots and passes the included MessageItemBinding, the list and
 * the title to the superclass with one local field. It then links the include back to this parent
 * and schedules a rebind. The included binding is that observed field: changes in it set bit 0x1,
 * while invalidateAll sets 0x2 and cascades into it. executeBindings sets the list adapter only
 * when 0x2 is set, then runs the include's pending bindings.
 */
package app.databinding;

import app.databinding2.MessageItemBinding;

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

public final class TitleRecyclerBinding extends TitleListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in all. The toolbar include sits in the root, slot 0, and its binding goes to
        // slot 2. Slot 1, the RecyclerView, has no entry in the id table, so it is found by its
        // binding tag rather than by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"toolbar"},
                new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    /**
     * 0x1 means the included binding changed and 0x2 means a full invalidation. The initial -1
     * keeps everything pending until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;

    public TitleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 gives ViewDataBinding one local field slot, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1,(MessageItemBinding) bindings[2], (RecyclerView) bindings[1],
                (TextView) bindings[3]);

        // link the included layout's binding back to this one
        ViewDataBinding binding = (MessageItemBinding) includedBinding;
        if (binding != null) {
            binding.mContainingBinding = this;
        }

        ((LinearLayout) bindings[0]).setTag(null);
        ((RecyclerView) recyclerView).setTag(null);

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
        // Read outside the lock, so pending work in the include also counts as pending here.
        if (((MessageItemBinding) includedBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        ((MessageItemBinding) includedBinding).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((MessageItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(MessageItemBinding includedBinding, int fieldId) {
        switch (fieldId) {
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
        long dirtyFlags = 0;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during the work below
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        // Only a full invalidation sets the adapter. After construction the flags are 0x2, so this
        // runs. A later include change leaves 0x1, and 0x1 & 0x2 is 0, so the adapter is not set
        // again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Builds a linear layout manager with argument 1 and a divider decoration given
            // DeviceUtils.dpToPxApp(16), both created from the root's context.
            RecyclerViewBindingAdapter.setAdapter((RecyclerView) recyclerView,
                    RecyclerViewHelper.linearLayoutManager(mRoot.getContext(), 1),
                    RecyclerViewHelper.listItemDividerDecoration(mRoot.getContext(), false, false, DeviceUtils.dpToPxApp(16)));
        }

        executeBindingsOn(((MessageItemBinding) includedBinding));
    }

}
