/*
 * Starts a purchase flow that replaces an existing SKU once details for the new SKU arrive. The
 * first SkuDetails becomes the new product, the stored old SKU is set as the one being replaced,
 * and the manager's proration mode sets how the switch is billed. The launch response code then
 * goes to notifyBillingResult.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class UpgradePurchaseListener implements SkuDetailsResponseListener {
    public final BillingManager billingManager;

    public final Context context;

    public final String oldSku;

    public UpgradePurchaseListener(BillingManager billingManager, String oldSku, Context context) {
        this.billingManager = billingManager;
        this.oldSku = oldSku;
        this.context = context;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> purchases) {
        // Null or empty details skip everything, including the old-SKU check below.
        if (purchases != null && purchases.size() > 0) {
            String oldSku = this.oldSku;
            int prorationMode = billingManager.getProrationMode();
            // TextUtils.isEmpty(null) is true, so this reduces to an empty or null old SKU, which
            // throws IllegalArgumentException before any flow starts.
            if (TextUtils.isEmpty(oldSku) && TextUtils.isEmpty(null)) {
                throw new IllegalArgumentException("Old SKU purchase token/id must be provided.");
            }
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(purchases.get(0));
            builder.setOldSku(oldSku);
            builder.setReplaceSkusProrationMode(prorationMode);
            BillingFlowParams params = builder.build();
            // The context must be an Activity, or this cast throws ClassCastException.
            BillingResult flowResult = billingManager.billingClient.launchBillingFlow(((Activity) context), params);
            billingManager.notifyBillingResult(flowResult.getResponseCode());
        }
    }
}
