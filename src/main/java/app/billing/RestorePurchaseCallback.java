/*
 * Handles the server's verification reply for one restored purchase. On success it updates the
 * account, consumes in-app purchases and, for owner type STATE_THREE, reports purchase analytics.
 * Unless it returned early for a subscription, it then reports the verification outcome with the
 * product's price and currency. The SKU type and the purchase are fixed at construction, and the
 * product is looked up through the manager by the purchase's first product id.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.utility.ResultCallback;

import java.util.Map;

import app.constants.AppConstants;

import app.account.SessionManager;

import app.format.GiftHelper;

import app.analytics3.EventTracker;

public final class RestorePurchaseCallback implements ResultCallback {
    public final BillingManager2 manager;
    public final String skuType;
    public final Purchase purchase;

    public RestorePurchaseCallback(BillingManager2 manager, String skuType, Purchase purchase) {
        this.manager = manager;
        this.skuType = skuType;
        this.purchase = purchase;
    }

    @Override
    public void onResult(Object result) {
        VCProto.IABVerifyResponse response = (VCProto.IABVerifyResponse) result;
        String skuDetailStr = null;
        String skuCountryV;
        String skuPriceV;
        if (IabVerifyHelper.isVerifySuccess(response)) {
            SessionManager.getInstance().setAccountInfo(response.accountInfo);
            if (TextUtils.equals(skuType, "inapp")) {
                // Only one-time products are consumed; subscriptions are left as they are.
                manager.client.consumePurchase(purchase);
            }

            // A subscription with owner type STATE_ONE ends here, so no verification report is
            // sent for it.
            if (TextUtils.equals(skuType, "subs") && response.ownerType == AppConstants.STATE_ONE) {
                return;
            }

            SkuItem sku = manager.getSku(purchase.getSkus().get(0));
            if (sku != null && response.ownerType == AppConstants.STATE_THREE) {
                Map<String, String> purchaseParams = GiftHelper.buildPurchaseParams(purchase);
                // The price in micros is multiplied by the logged discount and truncated to long:
                // e.g. 0.5 × 1,990,000 gives 995,000 before the conversion to units.
                double realPrice = GiftHelper.microsToUnits((long) (sku.getLogPurchasediscount() * sku.getPriceMicros()));
                EventTracker.reportFacebookPurchase(realPrice, sku.getCurrency(), purchaseParams);

                purchaseParams.put("extra_payment", "GOOGLEPAY");
                purchaseParams.put("root", "restore");
                EventTracker.reportPurchase(purchaseParams);
            }
        }

        // Also runs when verification failed; any exception while reading the product, such as a
        // purchase with no product ids, falls back to a report without price details.
        try {
            SkuItem skuItem = manager.getSku(purchase.getSkus().get(0));
            if (skuItem != null) {
                skuPriceV = String.valueOf(GiftHelper.microsToUnits(skuItem.getPriceMicros()));
                skuCountryV = skuItem.getCurrency();
            } else {
                skuPriceV = null;
                skuCountryV = null;
            }
            EventTracker.reportBillingVerify(purchase, response, "restore", skuPriceV, skuCountryV, skuDetailStr, null, null, null);
        } catch (Exception e) {
            EventTracker.reportBillingVerify(purchase, response, "restore", null, null, null, null, null, null);
        }
    }
}
