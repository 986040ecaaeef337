package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.OooOO0_2;
import com.android.billingclient.api.OooO_2;
import com.android.billingclient.api.Oooo0_2;
import com.android.billingclient.api.o0OoOo0_2;

import java.util.List;

public final class UpgradePurchaseListener implements o0OoOo0_2 {
    public final BillingManager billingManager;

    public final Context context;

    public final String oldSku;

    public UpgradePurchaseListener(BillingManager billingManager, String oldSku, Context context) {
        this.billingManager = billingManager;
        this.oldSku = oldSku;
        this.context = context;
    }

    @Override
    public final void ʻ(OooOO0_2 billingResult, List<Oooo0_2> purchases) {
        if (purchases != null && purchases.size() > 0) {
            String oldSku = this.oldSku;
            int prorationMode = billingManager.getProrationMode();
            // A null or empty oldSku throws before any flow starts.
            if (TextUtils.isEmpty(oldSku) && TextUtils.isEmpty(null)) {
                throw new IllegalArgumentException("Old SKU purchase token/id must be provided.");
            }
            OooO_2.OooO00o_2 builder = new OooO_2.OooO00o_2();
            builder.ʼ(purchases.get(0));
            builder.ʻ = oldSku;
            builder.ʼ = prorationMode;
            OooO_2 params = builder.ʻ();
            // The context must be an Activity, or the cast throws.
            OooOO0_2 flowResult = billingManager.billingClient.ʽ(((Activity) context), params);
            billingManager.notifyBillingResult(flowResult.ʻ);
        }
    }
}
