/*
 * Picks which row adapter class renders each SkuItem. Users who are neither VIP nor lifetime VIP
 * see SuggestRechargeAdapter for items that carry VIP months, VIP days or a discount. Every other
 * combination uses LiveDialogRechargeAdapter.
 */
package com.live.videochat.module.billing.ui.coin;

import com.live.videochat.module.billing.model.SkuItem;

import app.account.AccountHelper;

import itemtype.ItemClassLinker;

public final class RechargeItemClassSelector implements ItemClassLinker {

    @Override
    public final Class getItemClass(Object o) {
        SkuItem data = (SkuItem) o;
        AccountHelper accountHelper = AccountHelper.getInstance();
        // For example, a VIP user gets the live row even for a discounted item, and a non-VIP user
        // gets it for a plain coin item.
        boolean showAdapter = !accountHelper.isVip() && !accountHelper.isLifetimeVip()
                && (data.getRewardVipMonths() != 0 || data.getRewardVipDays() != 0 || data.getDiscount() != 0);

        if (showAdapter) {
            return SuggestRechargeAdapter.class;
        } else {
            return LiveDialogRechargeAdapter.class;
        }
    }
}
