/*
 * Fills a SKU item view from a SkuItem: the display name as subtitle, the price text, and a badge
 * that reads as a months or a month label depending on the item's month count. setSkuItem stores
 * the item, sets dirty bit 0x2, notifies id 61 and asks for a rebind. executeBindings takes and
 * clears the flags under the lock. When 0x2 or the full-rebind bit 0x4 is set, it computes the
 * three strings and writes them through TextBindingAdapter. Variable 9 is accepted but only
 * type-checked, and no observable fields are watched.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.SkuItemFlagView;

import app.format.GiftHelper;

public final class SkuItemBinding8 extends SkuItemBinding7 {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 4 to 7 are found by id. Slots 1 to 3 are the tagged text views and 0 is the root
        // FrameLayout.
        VIEW_IDS.put(R.id.lifetime, 4);
        VIEW_IDS.put(R.id.item_flag, 5);
        VIEW_IDS.put(R.id.shimmer, 6);
        VIEW_IDS.put(R.id.price_shadow, 7);
    }

    public long mDirtyFlags = -1L;

    public SkuItemBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SkuItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor expects, so the indices are not
        // ascending.
        super(bindingComponent, root,
                (SkuItemFlagView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (ImageView) bindings[7],
                (TextView) bindings[2]);
        FrameLayout shimmer = (FrameLayout) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags used to locate the bound views are cleared once mapping is done.
        subtitleText.setTag(null);
        priceText.setTag(null);
        badgeText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. The 0x6 mask in executeBindings picks it up together
            // with setSkuItem's 0x2.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // only checked for its type
            ((Integer) variable).intValue();
        } else if (61 == variableId) {
            setSkuItem((SkuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSkuItem(SkuItem skuItem) {
        this.skuItem = skuItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.videochat.module.billing.model.SkuItem skuItem = this.skuItem;
        java.lang.String skuItemDisplayName = null;
        java.lang.String mSkuItemPrice = null;
        int mSkuItemGetMonths = 0;
        boolean mSkuItemGetMonths1 = false;
        java.lang.String vIPMonthsResources = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item, months stays 0 and the price stays null, so the price view gets
            // null and the badge falls to the month string. The display-name helper still receives
            // the null item.
            if (skuItem != null) {
                mSkuItemGetMonths = skuItem.getMonths();
                mSkuItemPrice = skuItem.getPrice();
            }
            skuItemDisplayName = GiftHelper.getSkuDisplayName(skuItem);
            // Example: 3 months gives true, bit 0x10 and the vip_months text. 1 or 0 months gives
            // false, bit 0x8 and the month text.
            mSkuItemGetMonths1 = mSkuItemGetMonths > 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (mSkuItemGetMonths1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // more than one month ? R.string.vip_months : R.string.month
            vIPMonthsResources = ((mSkuItemGetMonths1) ? (badgeText.getResources().getString(R.string.vip_months)) : (badgeText.getResources().getString(R.string.month)));

        }
        // Views are written under the same 0x6 mask, so a rebind without an item change leaves the
        // three texts as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, skuItemDisplayName);
            TextBindingAdapter.setText(this.priceText, mSkuItemPrice);
            TextBindingAdapter.setText(this.badgeText, vIPMonthsResources);
        }
    }

}
