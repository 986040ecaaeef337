/*
 * Wraps a Play Billing client: it connects with retry, launches subscription purchases, checks
 * purchase signatures, consumes purchases and merges store product details into a shared SKU
 * cache. Results from the client's listeners are wrapped in the app's BillingResult and handed to
 * whichever callback field is set; when that field is null the result is dropped. Connection
 * progress lives in connectionState, which setupListener writes after each attempt and which
 * startConnection and scheduleReconnect read through ConnectionStateMap to decide whether to
 * connect again. retryCount caps the automatic reconnects, and closed stops them.
 */
package app.billing;

import actionmode.StringConversions;

import enumutil.DialogKeyListener;

import billing.BillingResult;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ResponseCache;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import transport.DispatchCallback;

import app.callbacks.MultiHandler;

import app.config.AppConfig;

import app.billing.callback.CompletionCallback;
import app.billing.callback.ProductCallback;
import app.billing.callback.PurchaseResultCallback;
import app.billing.callback.RestoreCallback;
import app.billing.callback.StoreCallback;

import app.billing.placement.Placement;

import app.billing.store.SkuCache;
import app.billing.store.SkuCacheListener;

import app.account.SessionManager;

import reactive.ObservableFactory;

import app.payment2.GooglePayPayment;

import request.RequestHelper;

import com.alibaba.fastjson.JSON;

import app.dispatch.SyncTask;

/**
 * 用来与谷歌结算库做交互
 */
public final class BillingManager {

    /**
     * Handler on the main looper; reconnect attempts are posted here, so they run on the main
     * thread.
     */
    public Handler mainHandler;
    public BillingClient billingClient;
    /**
     * 当前连接状态: 1 初始, 2 连接中, 3 已连接, 4 断开, 5 不可用, 6 失败
     */
    public int connectionState = 1;
    /**
     * Automatic reconnects left: set to 1 for an Activity context and 5 otherwise, both at
     * construction and after each successful setup; reconnectRunnable spends one per attempt.
     */
    public int retryCount;
    /**
     * Once true, scheduleReconnect posts no further reconnects.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Base64 X.509-encoded RSA public key used by verifyPurchases; while it is empty, no purchase
     * passes verification.
     */
    public String publicKey;
    public boolean fromActivity = false;

    // callbacks
    public CompletionCallback callback;
    /**
     * Receives consume results from consumeListener.
     */
    public ProductCallback purchaseCallback;
    /**
     * Supplies the SkuCache that skuDetailsListener fills; skuDetailsListener returns at once
     * while this is null.
     */
    public StoreCallback storeCallback;
    /**
     * Receives verified purchase updates, and failing billing-flow launch codes from
     * notifyBillingResult.
     */
    public PurchaseResultCallback billingCallback;
    /**
     * Read by PurchaseHistoryListener, which ignores history results while this is null.
     */
    public RestoreCallback restoreCallback;

    // listeners
    public ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
            if (purchaseCallback != null) {
                // Pairs the purchase token with the raw response code so the receiver knows which
                // consume finished.
                BillingResult extraInfo = new BillingResult(purchaseToken, billingResult.getResponseCode());
                purchaseCallback.onPurchaseUpdated(extraInfo);
            }
        }
    };

    public BillingClientStateListener setupListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
            BillingResult extraInfo = new BillingResult(billingResult.getResponseCode(), 2);
            if (callback != null) {
                callback.onSetupFinished(extraInfo);
            }
            switch (extraInfo.responseCode) {
                case 0:
                    // Success refills the retry budget so a later failure can be retried again.
                    connectionState = 3;
                    retryCount = fromActivity ? 1 : 5;
                    break;
                // Response 3 marks the client unavailable; that state has no branch in
                // scheduleReconnect, so no retry follows.
                case 3:
                    connectionState = 5;
                    break;
                // -1 and any other failing code map to states 4 and 6, the only two states
                // scheduleReconnect retries.
                case -1:
                    connectionState = 4;
                    break;
                default:
                    connectionState = 6;
                    break;
            }
            // Runs after every setup result but posts a retry only for states 4 and 6 while
            // retries remain; e.g. from a non-Activity context a failing client gets the first
            // attempt plus five retries 3 s apart, as retryCount drops from 5 to 0.
            scheduleReconnect(BillingManager.this);
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Only the callback is told; connectionState is left as it was and no reconnect is
            // scheduled here.
            if (callback != null) {
                callback.onDisconnected();
            }
        }

    };

    public Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // The budget is spent before the attempt, so scheduleReconnect sees the reduced count
            // when this attempt's result arrives.
            retryCount--;
            startConnection();
        }
    };

    public static void scheduleReconnect(BillingManager helper) {
        // Checked first, so a closed manager or an empty budget never reaches the handler.
        if (helper.closed.get() || helper.retryCount <= 0) {
            return;
        }
        // Branches 2 and 3 are what ConnectionStateMap assigns to states 6 and 4; every other
        // state reads 0 and posts nothing.
        switch (ConnectionStateMap.stateOrdinals[DialogKeyListener.ordinal(helper.connectionState)]) {
            case 2:
            case 3:
                // Removing any pending retry first keeps at most one reconnect queued.
                helper.mainHandler.removeCallbacks(helper.reconnectRunnable);
                helper.mainHandler.postDelayed(helper.reconnectRunnable, TimeUnit.SECONDS.toMillis(3));
                break;
        }
    }

    public PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {
            if (billingCallback != null) {
                // Only purchases whose signature checks out reach the callback, keyed by their
                // first product id; the response code is passed unchanged, so a failed update
                // arrives with an empty map.
                BillingResult extraInfo = new BillingResult(verifyPurchases(purchases), billingResult.getResponseCode());
                billingCallback.onPurchaseResult(extraInfo);
            }
        }
    };

    public SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
        @Override
        public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            if (storeCallback == null) {
                return;
            }
            // Indexes the returned details by product id so they can be matched against each
            // placement's server SKUs.
            Map<String, SkuDetails> maps = new HashMap<>();
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    maps.put(skuDetails.getSku(), skuDetails);
                }
            }
            int responseCode = billingResult.getResponseCode();
            SkuCache skuCache = storeCallback.getSkuCache();
            // 查询失败时不合并商品信息
            if (responseCode != 0) {
                maps = null;
            }
            // Throws NullPointerException if the store callback supplies no cache, before anything
            // is merged.
            Objects.requireNonNull(skuCache);
            if (maps != null && !maps.isEmpty()) {
                // Only server SKUs that also came back from the store are merged; the others keep
                // whatever entry the cache already had.
                Map<Placement, Map<String, VCProto.IabSku>> iabSkus = skuCache.getIabSkusByPlacement();
                for (Placement placement : iabSkus.keySet()) {
                    Map<String, VCProto.IabSku> placementSkus = iabSkus.get(placement);
                    if (placementSkus != null && !placementSkus.isEmpty()) {
                        for (String productId : placementSkus.keySet()) {
                            if (maps.get(productId) == null) {
                                continue;
                            }
                            // Items are stored per placement under placement.getValue(); the inner
                            // map is created on first use, and an earlier item for the same
                            // product id is replaced.
                            Map<String, SkuItem> skuItems = skuCache.skuItemsByPlacement.get(placement.getValue());
                            if (skuItems == null) {
                                skuItems = new HashMap<>();
                            }
                            // The server entry is parsed fresh each time and then combined with
                            // the store's details through mergeStoreSku.
                            skuItems.put(productId, SkuItem.parse(placementSkus.get(productId)).mergeStoreSku(maps.get(productId)));
                            String tag = DeviceUtils.TAG;
                            skuCache.skuItemsByPlacement.put(placement.getValue(), skuItems);
                        }
                    }
                }
                // 币种变化时保存并同步
                SkuDetails firstDetails = maps.entrySet().iterator().next().getValue();
                // The currency comes from one entry of a HashMap, whose order is unspecified, so
                // every returned SKU is taken to share one currency; a non-empty code that differs
                // from the saved gp_currency is saved and a sync request is subscribed.
                if (firstDetails != null && !TextUtils.isEmpty(firstDetails.getPriceCurrencyCode())
                        && !TextUtils.equals(AppConfig.getInstance().getString("gp_currency"), firstDetails.getPriceCurrencyCode())) {
                    AppConfig.getInstance().putString("gp_currency", firstDetails.getPriceCurrencyCode());
                    RequestHelper.subscribe(ObservableFactory.create(DispatchCallback.INSTANCE), SyncTask.INSTANCE, MultiHandler.KIND_8);
                }
            }
            // Runs whether or not the query succeeded, so the listener gets the current groups
            // either way.
            SkuCacheListener listener = skuCache.listener;
            if (listener != null) {
                ((GooglePayPayment) listener).applySkuGroups(skuCache.skuItemsByPlacement);
            }
            // The groups are serialized to JSON bytes under cache_key_bsi, also after a failed
            // query.
            ResponseCache.getInstance()
                    .put("cache_key_bsi", JSON.toJSON(skuCache.skuItemsByPlacement).toString().getBytes());
        }
    };

    /**
     * Receives purchase-history results and hands them on through restoreCallback.
     */
    public PurchaseHistoryListener purchaseHistoryListener = new PurchaseHistoryListener(this);

    public final boolean isReady() {
        return billingClient.isReady();
    }

    public BillingManager(Context ctx, String key) {
        publicKey = key;
        // An Activity context gives a one-retry budget, any other context five.
        fromActivity = ctx instanceof Activity;
        retryCount = fromActivity ? 1 : 5;
        mainHandler = new Handler(Looper.getMainLooper());
        // The client is built on the application context; a context that has none is rejected.
        Context applicationContext = ctx.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchaseUpdateListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // Pending purchases are enabled, and every purchase update goes to purchaseUpdateListener.
        billingClient = BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(purchaseUpdateListener).build();
    }

    public final void consumePurchase(Purchase purchase) {
        if (purchase == null) {
            throw new IllegalArgumentException("purchase is null, cannot consume.");
        }
        final String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        BillingClient client = billingClient;
        ConsumeResponseListener listener = consumeListener;
        // 客户端未就绪时直接回调结果，否则提交异步消耗任务
        // The client answers every consume exactly once (not ready: SERVICE_DISCONNECTED).
        client.consumeAsync(consumeParams, listener);
    }

    public final void startConnection() {
        boolean shouldStart = false;
        // Only the states that ConnectionStateMap maps to 1–3 start a connection: 1, 6 and 4.
        // While connecting (2) or connected (3) a call is ignored, so repeated calls do not stack
        // connections.
        switch (ConnectionStateMap.stateOrdinals[DialogKeyListener.ordinal(connectionState)]) {
            case 1:
            case 2:
            case 3:
                shouldStart = true;
                break;
        }
        if (!shouldStart) {
            return;
        }
        // Marked as connecting before the call, so a repeated startConnection returns until
        // setupListener records the outcome.
        connectionState = 2;
        billingClient.startConnection(setupListener);
    }


    /**
     * 返回后台下发的prorationMode，不在0~4范围内时返回0
     */
    public final int getProrationMode() {
        if (SessionManager.getInstance().mainInfo == null) {
            return 0;
        }
        int isReplace = SessionManager.getInstance().mainInfo.prorationMode;
        // e.g. a server value of 7 or -1 yields 0, while 2 is returned as it is.
        return isReplace >= 0 && isReplace <= 4 ? isReplace : 0;
    }

    public final void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        try {
            // An IllegalStateException from the client is only logged, and the listener is then
            // never called.
            billingClient.queryPurchasesAsync(skuType, listener);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void subscribe(final Context ctx, SkuItem skuItem) {
        // Runs before the null checks, so a non-Activity or null context throws even when nothing
        // would be launched.
        checkActivityContext(ctx, "invalid context to subscribe sku.");

        if (billingClient == null || skuItem == null) {
            return;
        }
        // if we don't have details, load sku details
        if (skuItem.getSkuDetail() != null) {
            // With details already present the flow launches at once; only a failing launch code
            // is reported now, and a success arrives later through purchaseUpdateListener.
            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
            flowParamsBuilder.setSkuDetails(skuItem.getSkuDetail());
            notifyBillingResult(billingClient.launchBillingFlow((Activity) ctx, flowParamsBuilder.build()).getResponseCode());
        } else {
            // get sku before
            List<String> skuList = new ArrayList<>();
            // Without details, the product is looked up as a subscription and the flow launches
            // with the first match; an empty result reports nothing.
            skuList.add(skuItem.getProductId());
            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                    .setType("subs").setSkusList(new ArrayList<>(skuList)).build();
            billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                        flowParamsBuilder.setSkuDetails(skuDetailsList.get(0));
                        com.android.billingclient.api.BillingResult result = billingClient.launchBillingFlow((Activity) ctx, flowParamsBuilder.build());
                        notifyBillingResult(result.getResponseCode());
                    }
                }
            });
        }
    }

    public final void checkActivityContext(Context context, String message) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException(message);
        }
    }

    public final void notifyBillingResult(int billResult) {
        // Code 0 means the flow opened, so it is left to purchaseUpdateListener; for any other
        // code the callback gets a null purchase map with that code.
        if (billResult != 0 && billingCallback != null) {
            BillingResult extraInfo = new BillingResult(null, billResult);
            billingCallback.onPurchaseResult(extraInfo);
        }
    }

    public final Map<String, Purchase> verifyPurchases(List<Purchase> purchases) {
        Map<String, Purchase> purchaseMap = new HashMap<>();
        // Null or empty input yields an empty map.
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                String signedData = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                // 用公钥校验购买数据的签名
                boolean verified = false;
                // Missing data, key or signature leaves the purchase unverified rather than
                // failing.
                if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(signature)) {
                    PublicKey key;
                    try {
                        // The key is decoded again for each purchase; a malformed key throws
                        // IllegalArgumentException out of the whole call, so no purchase is
                        // returned.
                        byte[] decodedKey = Base64.decode(publicKey, Base64.DEFAULT);
                        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    } catch (InvalidKeySpecException e) {
                        throw new IllegalArgumentException(e);
                    }
                    byte[] signatureBytes = null;
                    try {
                        signatureBytes = Base64.decode(signature, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        // 签名不是合法的Base64，视为校验失败
                    }
                    if (signatureBytes != null) {
                        try {
                            // Checks a SHA1withRSA signature over the purchase's original JSON,
                            // encoded in the platform default charset; any crypto exception counts
                            // as unverified.
                            Signature verifier = Signature.getInstance("SHA1withRSA");
                            verifier.initVerify(key);
                            verifier.update(signedData.getBytes());
                            verified = verifier.verify(signatureBytes);
                        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
                            verified = false;
                        }
                    }
                }
                if (verified) {
                    // A verified purchase is keyed by its first product id, so a later purchase of
                    // the same id replaces an earlier one, and a purchase without ids is dropped.
                    if (purchase.getSkus().size() > 0) {
                        purchaseMap.put(purchase.getSkus().get(0), purchase);
                    }
                }
            }
        }
        return purchaseMap;
    }


    /**
     * Maps Play Billing response codes to log names; e.g. 7 gives item_already_owned, and codes
     * outside -3..8 go through StringConversions.concat with the prefix.
     */
    public static String responseCodeToString(int responseCode) {
        switch (responseCode) {
            case -2:
                return "feature_not_supported";
            case 0:
                return "Success";
            case 1:
                return "user_canceled";
            case 2:
                return "service_unavailable";
            case 3:
                return "billing_unavailable";
            case 4:
                return "item_unavailable";
            case 5:
                return "developer_error";
            case 6:
                return "error";
            case 7:
                return "item_already_owned";
            case 8:
                return "item_not_owned";
            case -1:
                return "service_disconnected";
            case -3:
                return "service_timeout";
        }
        return StringConversions.concat("unknown response ", responseCode);
    }
}
