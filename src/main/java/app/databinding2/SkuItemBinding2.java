/*
 * Binds a SkuItem to a row's title, price and period texts. setSkuItem stores the item, sets bit
 * 0x2, notifies property 63 and requests a rebind; invalidateAll sets 0x4. When either bit is set,
 * executeBindings reads months and price from the item and gets the title from
 * AppUtils.getSkuTitle. It then picks a period string resource based on whether months is greater
 * than 1 and writes the three texts.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.live.call.callback.AppUtils;
import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.SkuItemFlagView;

public class SkuItemBinding2 extends BaseSkuItemBinding {

    /**
     * The four views with no binding expression are mapped by id to slots 4 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lifetime, 4);
        sViewsWithIds.put(R.id.item_flag, 5);
        sViewsWithIds.put(R.id.shimmer, 6);
        sViewsWithIds.put(R.id.price_shadow, 7);
    }

    // 0x2: sku item changed, 0x4: full rebind
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public SkuItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots: 0 is the root frame, 1 to 3 are the bound title, period and
        // price texts, and 4 to 7 are the views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SkuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: flag 5, lifetime 4, title 1, price 3,
        // shadow 7, shimmer 6, period 2.
        super(bindingComponent, root, 0, (SkuItemFlagView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[7]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.periodText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Starts fully dirty, so the first pass writes all three texts even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // the position is accepted but not bound
            ((Integer) variable).intValue();
        } else if (63 == variableId) {
            setSkuItem((SkuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches the 0x6 mask, so a full rebind rewrites the title, price and
            // period.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkuItem skuItem = this.skuItem;
        int months = 0;
        String skuTitle = null;
        String price = null;
        String periodString = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item, months stays 0 and price stays null, which selects the singular
            // period string. The null item is still passed to AppUtils.getSkuTitle.
            if (skuItem != null) {
                months = skuItem.getMonths();
                price = skuItem.getPrice();
            }
            skuTitle = AppUtils.getSkuTitle(skuItem);

            // Example: months 3 selects R.string.vip_months, while months 1 or 0 selects
            // R.string.month.
            boolean moreThanOneMonth = months > 1;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= moreThanOneMonth ? 0x10L : 0x8L;
            }
            if (moreThanOneMonth) {

                // The period string is resolved through the period view's own resources.
                periodString = periodText.getResources().getString(R.string.vip_months);
            } else {

                periodString = periodText.getResources().getString(R.string.month);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Title, price and period are written together on every matching pass, even when only
            // one of them changed.
            TextBindingAdapter.setText(this.titleText, skuTitle);
            TextBindingAdapter.setText(this.priceText, price);
            TextBindingAdapter.setText(this.periodText, periodString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void setSkuItem(SkuItem skuItem) {
        // Writes the skuItem field that executeBindings reads. Bit 0x2 matches the 0x6 mask, so
        // all three texts are refreshed.
        this.skuItem = skuItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
}
