/*
 * Looks up a layout's TabLayout and hands it to the base class, so callers can reach it without
 * searching the view tree. No values are bound: setVariable stores nothing, and executeBindings
 * only clears the pending flag that invalidateAll set in the constructor.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;

public final class TabLayoutBinding extends TabBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsById = new SparseIntArray();

    static {
        // The tab view is found by id in slot 1. Slot 0 is the root FrameLayout.
        sViewsById.put(R.id.tab, 1);
    }

    public TabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 covers the root and the tab layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsById));
    }

    private TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root
                , (TabLayout) mapBindings[1]);
        final android.widget.FrameLayout mboundView0 = (android.widget.FrameLayout) mapBindings[0];
        // Mapping is finished, so the root's tag is cleared. The binding is then stored on the
        // root under a keyed tag.
        mboundView0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It keeps hasPendingBindings true until the next
            // executeBindings pass clears it.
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
        // Returns true for any id and keeps no value, so nothing changes what a later pass does.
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
