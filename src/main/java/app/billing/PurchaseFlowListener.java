package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.OooOO0_2;
import com.android.billingclient.api.OooO_2;
import com.android.billingclient.api.Oooo0_2;
import com.android.billingclient.api.o0OoOo0_2;

import java.util.List;

public final class PurchaseFlowListener implements o0OoOo0_2 {
    public final BillingManager billingManager;

    public final Context context;

    public PurchaseFlowListener(BillingManager billingManager, Context context) {
        this.billingManager = billingManager;
        this.context = context;
    }

    @Override
    public final void ʻ(OooOO0_2 billingResult, List<Oooo0_2> purchases) {
        if (purchases != null && purchases.size() > 0) {
            OooO_2.OooO00o_2 builder = new OooO_2.OooO00o_2();
            builder.ʼ(purchases.get(0));
            OooO_2 params = builder.ʻ();
            // Throws ClassCastException unless the context is an Activity.
            OooOO0_2 flowResult = billingManager.billingClient.ʽ(((Activity) context), params);
            billingManager.notifyBillingResult(flowResult.ʻ);
        }
    }
}
