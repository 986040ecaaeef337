package app.payment2;

import com.android.billingclient.api.OooOo_2;

import java.util.List;

/**
 * Maps each purchase list it receives and caches the result on the owner.
 */
public final class PurchaseUpdateListener implements OooOo_2 {
    public final GooglePayPayment owner;

    public PurchaseUpdateListener(GooglePayPayment owner) {
        this.owner = owner;
    }

    @Override
    public final void ʻ(List list) {
        owner.cachePurchases(owner.billingHelper.mapPurchases(list));
    }
}
