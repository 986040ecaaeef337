/*
 * Keeps Google Play purchases in step with the server once an account is known. The first non-null
 * account update starts the billing connection. A successful connection event queries owned in-app
 * items and, for non-VIP users, subscriptions, and each purchase is sent to the server for
 * verification. A verified purchase replaces the session's account info, verified in-app purchases
 * are consumed, and purchase events are sent when the response's owner type matches a constant;
 * every verification outcome is logged as a restore. SKU prices for logging come from a lazily
 * built map of the cached SKU items.
 */
package app.billing.purchase;

import app.billing.IabVerifyHelper;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.common.chat.util.AppContext;
import app.billing.callback.EventSink;
import app.billing.callback.ResultCallback;
import com.android.billingclient.api.Purchase;
import app.billing.model.Holder;
import app.databinding.AppConstants;
import com.chat.app.module.util.Utils;
import app.util.ValueCallback2;

import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class FirstListConsumer implements AccountInfoListener {

    public static FirstListConsumer instance;
    public final BillingManager billingManager;
    /**
     * Guards the one-time connection start, so only the first non-null account update flips it and
     * starts billing.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    // Cache for SKU items to avoid repeated lookups
    public Map<String, SkuItem> skuCache = null;

    /**
     * Builds the billing manager with the app's billing public key and wires both listeners before
     * registering for account updates, so the listeners are in place before any account update can
     * start the connection.
     */
    public FirstListConsumer() {
        String publicKey = App.instance.getString(R.string.billing_public_key);
        billingManager = new BillingManager(App.instance, publicKey);
        billingManager.listener = eventListener;
        billingManager.resultListener = restoreCallback;

        // Register for account updates
        SessionManager.getInstance().addAccountInfoListener(this);
    }

    public static FirstListConsumer getInstance() {
        if (instance == null) {
            synchronized (FirstListConsumer.class) {
                if (instance == null) {
                    instance = new FirstListConsumer();
                }
            }
        }
        return instance;
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        if (info == null) return;
        // getAndSet returns the old value, so a repeated update sees true and returns. A null
        // update returns earlier and leaves the flag unset, which keeps the start for a later real
        // update.
        if (initialized.getAndSet(true)) return;
        if (billingManager != null) {
            billingManager.startConnection();
        }

    }

    public EventSink eventListener = new EventSink() {
        @Override
        public void onStart() {
        }

        @Override
        public void onEvent(Holder holder) {
            // Only a successful connection result triggers the queries; a null or failed holder
            // does nothing, and onStart is left empty.
            if (holder != null && holder.isSuccess()) {

                // Query in-app purchases, then subscriptions unless the user is already VIP
                verifyPurchases(billingManager.queryPurchases("inapp"), "inapp");
                // VIP users skip the subscription query, so only their in-app purchases are
                // verified here.
                if (!AccountManager.getInstance().isVip()) {
                    verifyPurchases(billingManager.queryPurchases("subs"), "subs");
                }

            }
        }

    };

    /**
     * Results of the restore operation
     */
    public ResultCallback restoreCallback = new ResultCallback() {
        // Each restore result is only logged, under the "restore" label, with no further handling.
        @Override
        public void onResult(Holder<String> holder) {
            EventTracker.logBillingConsume(holder, "restore", null, null);
        }
    };

    /**
     * Verify and consume purchases
     *
     * @param purchases Map of purchases to verify and consume
     * @param skuType   Type of SKU (inapp or subs)
     */
    public final void verifyPurchases(Map<String, Purchase> purchases, final String skuType) {
        // A null or empty purchase map from the query means there is nothing to verify.
        if (purchases == null || purchases.isEmpty()) {
            return;
        }


        // Process each purchase
        for (final Purchase record : purchases.values()) {

            // Each purchase is verified on its own, and the callback captures this record and
            // skuType, so each response is handled against its own purchase.
            IabVerifyHelper.verifyIabPurchase(
                    record.getSku(),
                    record.getPurchaseToken(),
                    skuType,
                    null,
                    null,
                    new com.live.videochat.utility.ResultCallback<VCProto.IABVerifyResponse>() {
                        @Override
                        public void onResult(VCProto.IABVerifyResponse response) {
                            // Handle verification success

                            if (IabVerifyHelper.isVerifySuccess(response)) {
                                // The server's returned account info replaces the session's copy
                                // before any consume or logging.
                                SessionManager.getInstance().setAccountInfo(response.accountInfo);

                                // Consume in-app products
                                if (TextUtils.equals(skuType, "inapp")) {
                                    // Only in-app items are consumed here; subscriptions are never
                                    // consumed in this path.
                                    billingManager.consumePurchase(record);
                                }
                                SkuItem skuItem = getSkuItem(record.getSku());

                                if (skuItem != null) {
                                    // Purchase events are sent only when the owner type equals
                                    // AppConstants.valueThree; other verified purchases skip both
                                    // events.
                                    if (response.ownerType == AppConstants.valueThree) {
                                        Map<String, String> params = Utils.buildPurchaseParams(record);
                                        // A discount of zero or less counts as 1, so the price is
                                        // left unchanged. For example, 1,990,000 price micros with
                                        // a discount of 0.5 gives 995,000 micros to convert.
                                        float discount = skuItem.getLogPurchasediscount() > 0 ?
                                                skuItem.getLogPurchasediscount() : 1;
                                        EventTracker.logPurchase(
                                                Utils.convertMicrosToUnit((long) (skuItem.getPriceMicros() * discount)),
                                                skuItem.getCurrency(),
                                                params
                                        );

                                        // Add extra payment information to params
                                        params.put("extra_payment", "GOOGLE");

                                        // The extra_payment entry is added after logPurchase, so
                                        // this event carries it along with the purchase params.
                                        EventTracker.sendEvent("event_purchase", params);
                                    }
                                }
                            }

                            // Log billing verification
                            try {
                                // Logging runs for every response, verified or not. The SKU is
                                // looked up again here because the earlier lookup happens only on
                                // success.
                                SkuItem skuItemLog = getSkuItem(record.getSku());
                                if (skuItemLog != null) {
                                    String priceStrLog = String.valueOf(Utils.convertMicrosToUnit(skuItemLog.getPriceMicros()));
                                    EventTracker.logBillingVerify(
                                            record,
                                            response,
                                            "restore",
                                            priceStrLog,
                                            skuItemLog.getCurrency(),
                                            null,
                                            null,
                                            null,
                                            null
                                    );
                                } else {
                                    // Without a cached SKU, the verify event is logged with no
                                    // price or currency.
                                    EventTracker.logBillingVerify(
                                            record,
                                            response,
                                            "restore",
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null
                                    );
                                }
                            } catch (Exception e) {
                                // If the lookup or the price conversion throws, the same event is
                                // still logged without a price, so a failure there still produces
                                // a verify event.
                                EventTracker.logBillingVerify(
                                        record,
                                        response,
                                        "restore",
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                );
                            }
                        }
                    }
            );
        }
    }

    /**
     * Get SKU item from cached or loaded items
     *
     * @param sku SKU identifier
     * @return SKU item or null if not found
     */
    public final SkuItem getSkuItem(String sku) {
        // A null or empty SKU returns null without building the cache.
        if (TextUtils.isEmpty(sku)) {
            return null;
        }

        // Initialize cache if needed
        if (skuCache == null) {
            // The map is built once, on the first lookup with a SKU; after that it is no longer
            // null, so later calls reuse it as it is, even if it stayed empty.
            skuCache = new HashMap<>();
            Map<Integer, Map<String, SkuItem>> allItems = PurchaseManager.loadCachedSkuItems();
            if (allItems != null && !allItems.isEmpty()) {
                // The maps of all SKU types are merged into one by key; if two types share a key,
                // the entry merged later wins.
                for (Map<String, SkuItem> typeMap : allItems.values()) {
                    if (typeMap != null && !typeMap.isEmpty()) {
                        skuCache.putAll(typeMap);
                    }
                }
            }
        }

        // Retrieve from cache
        return skuCache != null && !skuCache.isEmpty() ?
                skuCache.get(sku) : null;
    }


}
