/*
 * Finds the six views of a SKU row layout, passes five to SkuItemBinding and keeps the root
 * LinearLayout itself. No variables are bound: setVariable accepts any id and executeBindings only
 * clears the dirty flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.SkuItemFlagView;

import binding.support.BindingTagKeys;

public class SkuItemBindingImpl extends SkuItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.iv_coins, 1);
        viewIdMap.put(R.id.tv_coins, 2);
        viewIdMap.put(R.id.reward_vip, 3);
        viewIdMap.put(R.id.item_flag, 4);
        viewIdMap.put(R.id.price, 5);
    }

    public SkuItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 for the root and 1 to 5 for the ids in viewIdMap.
        this(bindingComponent, view, bindViews(bindingComponent, view, 6));
    }

    private SkuItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots by parameter: flagView is item_flag (4), iconImage is iv_coins (1), titleText is
        // price (5), subtitleText is reward_vip (3) and priceText is tv_coins (2).
        super(bindingComponent, view, 0, (SkuItemFlagView) bindings[4], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        // All bits are set until invalidateAll replaces them with bit 1, which only marks a
        // pending bind.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View view, int count) {
        return ViewDataBinding.mapBindings(bindingComponent, view, count, null, viewIdMap);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id and stores nothing, since this binding has no variable fields
        // to receive a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
