/*
 * Looks up the views of a panel holding an id, a password, a copy control for each, and a close
 * icon, and hands them to the base class for callers to use. No values are bound: setVariable
 * stores nothing, and executeBindings only clears the pending flag that invalidateAll set in the
 * constructor.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class CopyIdPasswordBinding extends ItemInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsById = new SparseIntArray();

    static {
        // All five non-root views are found by id. Slot 0 is the root.
        sViewsById.put(R.id.tv_id, 1);
        sViewsById.put(R.id.view_copy_id, 2);
        sViewsById.put(R.id.tv_password, 3);
        sViewsById.put(R.id.view_copy_password, 4);
        sViewsById.put(R.id.iv_close, 5);
    }

    public CopyIdPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsById));
    }

    private CopyIdPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The arguments go in the base constructor's order, not slot order: close icon (5), id
        // text (1), password text (3), then the copy views (2 and 4).
        super(bindingComponent, root
                , (ImageView) mapBindings[5]
                , (TextView) mapBindings[1]
                , (TextView) mapBindings[3]
                , (TextView) mapBindings[2]
                , (TextView) mapBindings[4]);
        final android.widget.FrameLayout mboundView0 = (android.widget.FrameLayout) mapBindings[0];
        // Mapping is finished, so the root's tag is cleared.
        mboundView0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It keeps hasPendingBindings true until the next
            // executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps no value, so nothing ever changes what executeBindings
        // does.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound values, a pass consists only of clearing the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
