package app.billing;

import com.android.billingclient.api.Purchase;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;

import java.util.Map;

import app.billing.callback.CompletionCallback;
import app.billing.store.SkuCache;
import billing.BillingResult;

/**
 * The app-wide Play Billing client: created at start, it connects and, once connected, looks for
 * purchases the server has not seen yet (in-app and subscriptions) and has each verified; the
 * verified in-app ones are then consumed (RestorePurchaseCallback).
 */
public final class BillingManager2 implements CompletionCallback {
    private static volatile BillingManager2 instance;

    public final BillingManager client;

    public static BillingManager2 getInstance() {
        if (instance == null) {
            synchronized (BillingManager2.class) {
                if (instance == null) {
                    instance = new BillingManager2();
                }
            }
        }
        return instance;
    }

    private BillingManager2() {
        client = new BillingManager(App.instance, App.instance.getString(R.string.billing_public_key));
        client.callback = this;
        client.startConnection();
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (result != null && result.responseCode == 0) {
            client.queryPurchasesAsync("inapp", new InAppQueryListener(this));
            client.queryPurchasesAsync("subs", new SubsQueryListener(this));
        }
    }

    @Override
    public void onDisconnected() {
    }

    /** The product of this id in the current main info, or null. */
    public SkuItem getSku(String productId) {
        VCProto.IabSku iabSku = new SkuCache(null).getIabSkus().get(productId);
        return iabSku == null ? null : SkuItem.parse(iabSku);
    }

    /** Has the server verify each purchase whose signature checked out. */
    public static void reportPurchases(BillingManager2 manager, Map<String, Purchase> purchases, String skuType) {
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases.values()) {
            String sku = purchase.getSkus().isEmpty() ? null : purchase.getSkus().get(0);
            IabVerifyHelper.verifyIabPurchase(sku, purchase.getPurchaseToken(), skuType, "restore", null,
                    new RestorePurchaseCallback(manager, skuType, purchase));
        }
    }
}
