/* Stand-in for Google Play Billing (com.android.billingclient:billing 4.0), which no registry serves:
 * written from the app's callers. No store behind it: it answers unpaid, no purchase ever succeeds. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The client behind BillingClient.newBuilder(..).build(). It connects at once (there is no
 * service to bind), knows the details of the app's products (CATALOGUE), owns no purchases, and
 * every purchase flow ends with BILLING_UNAVAILABLE and no purchase. Only a test in this package may change those
 * answers (the package-private fields below); no main code or setting can.
 */
final class BillingClientImpl extends BillingClient {

    /** Test-only: the outcome of the next purchase flows (null: unpaid). */
    static BillingResult testFlowResult;
    /** Test-only: the purchases a purchase flow reports (only with testFlowResult set). */
    static List<Purchase> testFlowPurchases;
    /** Test-only: purchases owned, answered by the purchase queries. */
    static final List<Purchase> testOwnedPurchases = new ArrayList<>();
    /**
     * The app's products as the store lists them (id, type, title, price in micros, currency): the
     * Google Play products that the app's API server (its stand-in) sells.
     */
    private static final String[][] CATALOGUE = {
            {"coins_100", SkuType.INAPP, "100 coins", "990000", "USD"},
            {"coins_550", SkuType.INAPP, "550 coins", "4990000", "USD"},
            {"coins_1200", SkuType.INAPP, "1200 coins", "9990000", "USD"},
            {"vip_month", SkuType.SUBS, "VIP", "7990000", "USD"},
    };

    /** Test-only: resets every answer to unpaid. */
    static void resetForTest() {
        testFlowResult = null;
        testFlowPurchases = null;
        testOwnedPurchases.clear();
    }

    private static final long SERVICE_BIND_MILLIS = 300;
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    @Override
    public boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        if (state == CLOSED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused."));
            return;
        }
        // Connecting binds the store's service, which answers a moment later (after the app's
        // quick local work, such as reading its cached sku list).
        mainHandler.postDelayed(() -> {
            state = CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        }, SERVICE_BIND_MILLIS);
    }

    @Override
    public void endConnection() {
        state = CLOSED;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return notReady();
        }
        if (params == null || params.getSku() == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product given.");
        }
        final BillingResult outcome = testFlowResult != null ? testFlowResult
                : result(BillingResponseCode.BILLING_UNAVAILABLE, "No Play Store here: nothing was paid.");
        final List<Purchase> purchases = testFlowResult != null ? testFlowPurchases : null;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!isReady()) {
            final BillingResult r = notReady();
            mainHandler.post(() -> listener.onSkuDetailsResponse(r, null));
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        for (String[] product : CATALOGUE) {
            if (params.getSkusList().contains(product[0]) && params.getSkuType().equals(product[1])) {
                found.add(details(product));
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /** The store's details of a catalogue row, priced as Play shows it (e.g. "$0.99"). */
    private static SkuDetails details(String[] product) {
        long micros = Long.parseLong(product[3]);
        String symbol = java.util.Currency.getInstance(product[4]).getSymbol(java.util.Locale.US);
        try {
            return new SkuDetails(new org.json.JSONObject().put("productId", product[0]).put("type", product[1])
                    .put("title", product[2]).put("description", product[2])
                    .put("price", symbol + String.format(java.util.Locale.US, "%.2f", micros / 1e6))
                    .put("price_amount_micros", micros).put("price_currency_code", product[4]).toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Purchase> owned(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : testOwnedPurchases) {
            String type = purchase.isAutoRenewing() ? SkuType.SUBS : SkuType.INAPP;
            if (type.equals(skuType)) {
                list.add(purchase);
            }
        }
        return list;
    }

    @Override
    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
        final Purchase.PurchasesResult r = queryPurchases(skuType);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(r.getBillingResult(), r.getPurchasesList()));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(notReady(), null);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), owned(skuType));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        if (!isReady()) {
            final BillingResult r = notReady();
            mainHandler.post(() -> listener.onPurchaseHistoryResponse(r, null));
            return;
        }
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : owned(skuType)) {
            try {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            } catch (org.json.JSONException e) {
                // a purchase that parsed once parses again
            }
        }
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }

    @Override
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        if (!isReady()) {
            final BillingResult r = notReady();
            mainHandler.post(() -> listener.onConsumeResponse(r, params.getPurchaseToken()));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Iterator<Purchase> it = testOwnedPurchases.iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                it.remove();
                code = BillingResponseCode.OK;
                break;
            }
        }
        final BillingResult r = result(code, "");
        mainHandler.post(() -> listener.onConsumeResponse(r, params.getPurchaseToken()));
    }
}
