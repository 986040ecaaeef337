/*
 * Waits for SKU details and then starts a purchase: the first returned SkuDetails becomes the
 * flow's product, the flow launches on the stored context, and the launch response code goes to
 * the BillingManager's notifyBillingResult.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class PurchaseFlowListener implements SkuDetailsResponseListener {
    public final BillingManager billingManager;

    public final Context context;

    public PurchaseFlowListener(BillingManager billingManager, Context context) {
        this.billingManager = billingManager;
        this.context = context;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> purchases) {
        // A null or empty details list ends here, with no flow and no notification.
        if (purchases != null && purchases.size() > 0) {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(purchases.get(0));
            BillingFlowParams params = builder.build();
            // The context must be an Activity, or this cast throws ClassCastException.
            BillingResult flowResult = billingManager.billingClient.launchBillingFlow(((Activity) context), params);
            billingManager.notifyBillingResult(flowResult.getResponseCode());
        }
    }
}
