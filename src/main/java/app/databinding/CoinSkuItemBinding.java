/*
 * Binds a coin package row: a static id-to-slot map lets data binding collect the views into an
 * array, and the private constructor casts each slot and passes the views to the base binding. The
 * dirty flag is its only instance state; invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.SkuItemFlagView;

public final class CoinSkuItemBinding extends SkuItemBinding3 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.ll_container, 1);
        viewIdMap.put(R.id.iv_coins, 2);
        viewIdMap.put(R.id.tv_coins, 3);
        viewIdMap.put(R.id.price, 4);
        viewIdMap.put(R.id.item_flag, 5);
        viewIdMap.put(R.id.reward_vip, 6);
    }

    public CoinSkuItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven is the largest slot, 6, plus one, with slot 0 for the root; views absent from the
        // layout leave null entries.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private CoinSkuItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views go in the base constructor's parameter order, not slot order, and a view of
        // another type under a mapped id throws ClassCastException.
        super(bindingComponent, view, (SkuItemFlagView) bindings[5], (LinearLayout) bindings[1],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3]);
        // The coins icon is only type-checked, it is not handed to the base binding
        ImageView coinsIcon = (ImageView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 56 is accepted; its value is unboxed and discarded, so null or a non-Integer
        // throws instead of returning false.
        if (56 != variableId) {
            variableSet = false;
        } else {
            ((Integer) variable).intValue();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
