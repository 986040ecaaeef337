/*
 * Binds a ConstraintLayout dialog with a close image, two text views and a RecyclerView to
 * RecyclerPanelBinding. The public constructor maps six slots with mapBindings. The private one
 * casts the slots it needs, clears the root's tag, stores the binding on the root and marks it
 * dirty. No variables are bound, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class RecycleDialogBinding2 extends RecyclerPanelBinding {
    /**
     * Ids here come from two sources; SparseIntArray.put replaces an existing key, so two equal
     * ids would leave only the later slot.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        // This id comes from net.garrimex.R, not the app's R. Slot 2 is found by that id.
        sViewsWithIds.put(net.garrimex.R.id.content, 2);
        sViewsWithIds.put(R.id.content2, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.iv_top_up, 5);
    }

    public RecycleDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecycleDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, found by the id noted above, is the first TextView passed on; slot 3 (content2)
        // is the second.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1],
                (RecyclerView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
