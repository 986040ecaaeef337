/*
 * Binds a lifetime item in a ConstraintLayout to SkuItemBinding4, passing its flag view and four
 * text views. The public constructor maps six slots with mapBindings. The private one casts them,
 * tags the root view with the binding and marks it dirty. executeBindings only clears mDirtyFlags,
 * so setting a variable changes no view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.SkuItemFlagView;

public final class LifetimeSkuBinding extends SkuItemBinding4 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_months, 1);
        sViewsWithIds.put(R.id.tv_month_unit, 2);
        sViewsWithIds.put(R.id.lifetime, 3);
        sViewsWithIds.put(R.id.item_flag, 4);
        sViewsWithIds.put(R.id.price, 5);
    }

    /**
     * Starts with all bits set; the invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public LifetimeSkuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LifetimeSkuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: 4 (item_flag) first, then 3 (lifetime), 5 (price), 2 and
        // 1.
        super(bindingComponent, root, (SkuItemFlagView) bindings[4], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[1]);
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
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted, and every other id returns false. Its value is unboxed, so a null
        // passed for id 9 throws.
        if (9 == variableId) {
            ((Integer) variable).intValue();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
