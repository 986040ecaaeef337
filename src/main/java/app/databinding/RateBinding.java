/*
 * Binds a FrameLayout with two TextViews, next_time and rate_star, to GenericBinding0. The public
 * constructor maps three slots with mapBindings. The private one casts them, clears the root's
 * tag, stores the binding on the root and marks it dirty. No variables are bound, so
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class RateBinding extends GenericBinding0 {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_time, 1);
        sViewsWithIds.put(R.id.rate_star, 2);
    }

    public RateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both slots are cast to TextView, so the views with ids next_time and rate_star must be
        // TextViews or subclasses of it in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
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
