/*
 * Billing-library callback for a purchase query: it runs the purchases through the owner's
 * billingHelper.verifyPurchases and passes the result to GooglePayPayment.launchPurchases with the
 * stored autoLaunch flag and false.
 */
package app.payment2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final GooglePayPayment owner;
    public final boolean autoLaunch;

    public PurchaseQueryListener(GooglePayPayment owner, boolean autoLaunch) {
        this.owner = owner;
        this.autoLaunch = autoLaunch;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        GooglePayPayment.launchPurchases(owner, owner.billingHelper.verifyPurchases(list), autoLaunch, false);
    }
}
