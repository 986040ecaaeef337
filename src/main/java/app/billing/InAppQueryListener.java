package app.billing;

import com.android.billingclient.api.OooOo_2;

import java.util.List;

public final class InAppQueryListener implements OooOo_2 {
    public final PurchaseManager purchaseManager;

    @Override
    public final void ʻ(List purchases) {
        PurchaseManager.reportPurchases(this.purchaseManager, this.purchaseManager.client.ˎ(purchases), "inapp");
    }

    public InAppQueryListener(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }
}
