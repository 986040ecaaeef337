/*
 * Binds a layout with an included toolbar, a title and a list. The constructor maps four slots,
 * passes the include in slot 2, the list in slot 1 and the title in slot 3 to the base class, and
 * keeps slot 0 as the root. On a full invalidation, executeBindings gives the list a linear layout
 * manager and a divider decoration, then always runs the handler binding. Changes of the included
 * binding, watched as local field 0, only set bit 0x1, which keeps hasPendingBindings true until
 * the next pass.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtils;
import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.RecyclerViewHelper;

public class RecyclerTitleBinding extends AnchorListBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar layout is included under the root at slot 0 and its binding fills slot 2.
        // The list at slot 1 has no entry in VIEW_IDS and is found by its tag, which the
        // constructor later clears.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 3);
    }
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, which
        // onFieldChange expects.
        super(bindingComponent, root, 1
                , (BindingViewModel) bindings[2], (RecyclerView) bindings[1]
                , (TextView) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        list.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        @SuppressWarnings("UnnecessaryLocalVariable")
        BindingViewModel variable = (BindingViewModel) object;
        return onChangeVariable(fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, so the next pass builds the list setup. handler is reset before
            // requestRebind() runs.
            mDirtyFlags = 0x2L;
        }
        handler.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The layout manager and divider are set up only on a full invalidation. A pass caused by
        // a change of the included binding (bit 0x1 only) skips this block and just runs handler.
        if ((dirtyFlags & 0x2L) != 0) {
            // set layout manager and divider
            RecyclerView recyclerView = this.list;
            RecyclerView.LayoutManager linearLayoutManager = RecyclerViewHelper.linearLayoutManager(mRoot.getContext()
                    , 1);
            RecyclerView.ItemDecoration itemDecoration = RecyclerViewHelper.listItemDividerDecoration(mRoot.getContext()
                    , false, false, com.live.videochat.utility.DeviceUtils.dpToPx(16));
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(itemDecoration);
        }
        executeBindingsOn(handler);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (handler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeVariable(int fieldId) {
        // Only field id 0 is treated as a change. It sets bit 0x1 and returns true so the
        // framework requests a rebind; other ids return false.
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
