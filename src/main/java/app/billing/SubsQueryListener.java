package app.billing;

import com.android.billingclient.api.OooOo_2;

import java.util.List;

public final class SubsQueryListener implements OooOo_2 {
    public final PurchaseManager purchaseManager;

    @Override
    public final void ʻ(List purchases) {
        PurchaseManager.reportPurchases(this.purchaseManager, this.purchaseManager.client.ˎ(purchases), "subs");
    }

    public SubsQueryListener(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }
}
