/*
 * Concrete binding for a purchase item laid out in a ConstraintLayout, with a coin image, coin
 * text, reward text, a flag view and a price. Four of the five mapped views go to SkuItemBinding;
 * the coin image is fetched but kept in no field. It accepts one integer variable, which is
 * unboxed but not stored, and no view is ever updated from it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.SkuItemFlagView;

public final class SkuItemBinding2 extends SkuItemBinding {

    /**
     * Ids map to slots 1 to 5; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_coins, 1);
        viewIds.put(R.id.tv_coins, 2);
        viewIds.put(R.id.reward_vip, 3);
        viewIds.put(R.id.item_flag, 4);
        viewIds.put(R.id.price, 5);
    }

    public SkuItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root in slot 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private SkuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the flag view (4), price (5), reward text (3) and coin text (2) in
        // that order.
        super(bindingComponent, root, (SkuItemFlagView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        ImageView imageView = (ImageView) bindings[1];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers this binding on the root view under the shared tag key.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Executing only clears the flags, because nothing is bound to the views.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean clean = true;
            if (dirtyFlags != 0) {
                clean = false;
            }
            if (!clean) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This binding uses 2 as its invalidation value; any nonzero value counts as pending.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 56 is accepted. The value is cast to Integer and unboxed, so a null or
        // non-Integer argument throws instead of returning false. Any other id returns false.
        if (56 != variableId) {
            variableSet = false;
        } else {
            ((Integer) variable).intValue();
            variableSet = true;
        }
        return variableSet;
    }
}
