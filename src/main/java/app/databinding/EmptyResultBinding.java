/*
 * Binds an empty-result layout whose root is a FrameLayout. Three ids map to slots 1 to 3, and
 * slots 0 and 3 become the base class's frame and description text. There are no data variables,
 * so binding reduces to clearing a dirty flag that the constructor sets.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class EmptyResultBinding extends FrameTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data, 1);
        sViewsWithIds.put(R.id.failed_icon, 2);
        sViewsWithIds.put(R.id.result_desc, 3);
    }

    public EmptyResultBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 4 is the highest mapped slot, 3, plus one for slot 0, the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, EmptyResultBinding.sViewsWithIds));
    }

    private EmptyResultBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[3]);
        // frameRoot is pointed at the same view the base stored as frameLayout, so the tag
        // clearing below reaches the root frame.
        this.frameRoot = this.frameLayout;
        this.mDirtyFlags = -1;
        this.frameRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply to the views; this only marks the pending bind as done so
        // hasPendingBindings turns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
