package app.payment2;

import com.android.billingclient.api.OooOo_2;

import java.util.List;

/**
 * Hands mapped purchases to launchPurchases, carrying the autoLaunch flag chosen at construction.
 */
public final class PurchaseQueryListener implements OooOo_2 {
    public final GooglePayPayment owner;
    public final boolean autoLaunch;

    public PurchaseQueryListener(GooglePayPayment owner, boolean autoLaunch) {
        this.owner = owner;
        this.autoLaunch = autoLaunch;
    }

    @Override
    public final void ʻ(List list) {
        GooglePayPayment.launchPurchases(owner, owner.billingHelper.mapPurchases(list), autoLaunch, false);
    }
}
