/*
 * Billing-library callback for a purchase query that passes the result of the owner's
 * billingHelper.verifyPurchases to cachePurchases and launches nothing.
 */
package app.payment2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesResponseListener {
    public final GooglePayPayment owner;

    public PurchaseUpdateListener(GooglePayPayment owner) {
        this.owner = owner;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        owner.cachePurchases(owner.billingHelper.verifyPurchases(list));
    }
}
