/*
 * Receives a subscriptions query result, runs the purchase list through the manager's client
 * verifyPurchases, and passes the outcome to BillingManager2.reportPurchases tagged "subs".
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class SubsQueryListener implements PurchasesResponseListener {
    public final BillingManager2 billingManager2;

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // The BillingResult is never inspected; the purchase list is used whatever the response
        // code.
        BillingManager2.reportPurchases(this.billingManager2, this.billingManager2.client.verifyPurchases(purchases), "subs");
    }

    public SubsQueryListener(BillingManager2 billingManager2) {
        this.billingManager2 = billingManager2;
    }
}
