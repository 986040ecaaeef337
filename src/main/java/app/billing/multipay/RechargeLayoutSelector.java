/*
 * Picks the row binder class for each SkuItem. Non-VIP users get SuggestRechargeBinder for any
 * item with VIP months, VIP days or a discount; everything else uses SkuRechargeBinder.
 */
package app.billing.multipay;

import app.account.AccountManager;
import adapter.TypeSelector;

import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.coin.LiveRechargeDialogFragment;

public class RechargeLayoutSelector implements TypeSelector {

    /**
     * The adapter argument is neither stored nor used.
     */
    public RechargeLayoutSelector(LiveRechargeDialogFragment.SkuAdapter adapter) {}

    @Override
    public Class selectItemClass(Object item) {
        SkuItem skuItem = (SkuItem) item;
        // This default applies to every VIP or lifetime-VIP user, whatever the item.
        Class selectedClass = SkuRechargeBinder.class;
        AccountManager accountManager = AccountManager.getInstance();
        // Non-VIP users see the suggestion layout for items with VIP rewards or a discount
        if(!accountManager.isVip() && !accountManager.isLifetimeVip()) {
            if(skuItem.getRewardVipMonths() != 0 || skuItem.getRewardVipDays() != 0 || skuItem.getDiscount() != 0) {
                selectedClass = SuggestRechargeBinder.class;
            }
        }
        return selectedClass;
    }
}
