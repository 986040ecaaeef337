/*
 * Runs a Google Play Billing payment channel: onDestroy creates and wires a BillingManager,
 * onResume connects it and loads the server sku table and cached groups, and pay starts a purchase
 * flow, a details query or a server check of an owned subscription. Billing results return through
 * the listener fields at the end, which log events, send purchases to server verification through
 * launchPurchases and re-query owned items. Purchases found are cached in purchasesById and merged
 * into placement groups by applySkuGroups, which also picks topSubscription and posts the groups
 * to the main thread. detach ends the connection, unhooks the listeners and disposes pending work.
 */
package app.payment2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import billing.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.ui.widgets.LoadingDialog;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import consumer.ErrorConsumer;

import app.databinding.SingleViewBinding;

import app.billing.callback.CompletionCallback;
import app.billing.callback.ProductCallback;
import app.billing.callback.PurchaseResultCallback;
import app.billing.callback.RestoreCallback;
import app.billing.callback.StoreCallback;

import app.billing.sku.SkuType;

import app.billing.placement.Placement;

import app.billing.store.MainInfoCallback;
import app.billing.store.SkuCache;
import app.billing.store.SkuCacheListener;

import app.payerror.PayErrorDialog;

import app.format.GiftHelper;

import app.account.AccountHelper;
import app.account.SessionManager;

import app.callback2.ThrowableConsumer;

import app.callbacks.CallbackDispatcher;
import app.callbacks.MultiCallback;
import app.callbacks.RxActionDispatcher;

import app.activitypage.dialog.DialogMarker;
import app.activitypage.dialog.PaymentListener;
import app.activitypage.dialog.PaymentManager;
import app.activitypage.dialog.PaymentReporter;

import app.chat.entry.SwitchClickListener;

import app.constants.AppConstants;

import app.analytics3.EventTracker;

import app.billing.BillingCallback;
import app.billing.BillingManager;
import app.billing.IabVerifyHelper;
import app.billing.PurchaseFlowListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import request.RequestHelper;
import subjects.EventSubject;

/**
 * A payment channel of type GOOGLEPAY that also acts as the SkuCacheListener of its own
 * skuRepository, which is built with this instance.
 */
public final class GooglePayPayment extends BasePaymentChannel  implements SkuCacheListener {
    /**
     * Receives the placement sku groups that applySkuGroups posts on the main thread; when it is
     * null nothing is posted.
     */
    public final PaymentListener resultPublisher;
    /**
     * Main-looper handler used to deliver sku groups; detach clears its queue and sets it to null,
     * which also stops applySkuGroups from posting afterwards.
     */
    public Handler mainHandler;
    /**
     * Created and wired by onDestroy; pay checks it for null, but onResume, queryInventory and
     * queryPurchaseHistory dereference it directly, so onDestroy must have run before them.
     */
    public BillingManager billingHelper;
    /**
     * Purchases keyed as in the maps given to cachePurchases; entries are added there, removed by
     * purchaseUpdateListener when a purchase with the same token is consumed, and looked up by
     * product id in applySkuGroups.
     */
    public final HashMap purchasesById = new HashMap();
    @Override
    public BasePaymentChannel clone() {
        // Builds a GooglePayChannel from this channel's context and host, passing this instance
        // along.
        return new GooglePayChannel(this.context, this.host, this);
    }

    @Override
    public String getChannelType() {
        return "GOOGLEPAY";
    }
    /**
     * Holds the server sku table, the cached SkuItem map and the per-placement groups; its load
     * subscriptions live in skuSetCache, which detach disposes.
     */
    public final SkuCache skuRepository = new SkuCache(this);
    /**
     * Disposables of server verification requests started by pay and launchPurchases, all disposed
     * by detach.
     */
    public HashSet pendingRequests = new HashSet();
    /**
     * The longest subscription with an auto-renewing purchase, chosen by applySkuGroups; when set,
     * pay verifies it with the server instead of opening a new subscription flow.
     */
    public SkuItem topSubscription;
    /**
     * Cast to PaymentManager inside setupListener, so it must be one for setup results to be
     * handled.
     */
    public final BillingCallback paymentCallback;

    public GooglePayPayment(Context context, DialogMarker dialogMarker, PaymentListener paymentListener, BillingCallback billingCallback) {
        super(context, dialogMarker);
        this.resultPublisher = paymentListener;
        this.paymentCallback = billingCallback;
        // Bound to the main looper so onBillingSkusLoaded runs on the UI thread whatever thread
        // applySkuGroups is called from.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        // Creates a fresh BillingManager with the app's billing key and attaches this channel's
        // listeners; an earlier manager is simply replaced.
        this.billingHelper = new BillingManager(this.context, App.instance.getString(R.string.billing_public_key));
        this.billingHelper.callback = this.setupListener;
        // The purchase result and consume listeners are attached only for an Activity context, the
        // kind launchBillingFlow takes; the setup, details and restore listeners are attached in
        // every case.
        if (this.context instanceof Activity) {
            this.billingHelper.billingCallback = this.purchaseListener;
            this.billingHelper.purchaseCallback = this.purchaseUpdateListener;
        }
        this.billingHelper.storeCallback = this.skuDetailsListener;
        this.billingHelper.restoreCallback = this.historyListener;
    }

    @Override
    public void pay(Context context, SkuItem skuItem, CallbackDispatcher callbackDispatcher) {
        // An invalid item goes to showError and ends the call before any event or dialog work, so
        // the dispatcher is not dismissed on this path.
        if (!isValidItem(skuItem)) {
            showError(skuItem, "invalid skuItem", null);
            return;
        }
        // The click event is logged only when a manager exists; is_ready records whether the
        // connection could take the purchase at that moment.
        if (this.billingHelper != null) {
            boolean readied = this.billingHelper.isReady();
            String source = getSource();
            String targetJid = getTargetJid();
            String activityName = getSourceType();
            Map<String, String> params = EventTracker.newEventParams();
            if (skuItem != null) {
                params.put("type", skuItem.getType().toString());
                params.put("sku", skuItem.getProductId());
                params.put("name", skuItem.getTitle());
            } else {
                params.put("sku", "empty_sku");
            }
            params.put("source", source);
            params.put("is_ready", String.valueOf(readied));
            params.put("targetJid", EventTracker.nullToEmpty(targetJid));
            params.put("activityName", EventTracker.nullToEmpty(activityName));
            EventTracker.sendEvent("event_billing_click", params);
        }

        // Each attempt gets a fresh UUID as its reporting session id, stored in lastReportSku so
        // purchaseListener can tag the matching RESULT report with it.
        if (skuItem != null) {
            PaymentReporter paymentLogger = PaymentReporter.InstanceHolder.instance;
            String sku = skuItem.getProductId();
            String billingSessionId = UUID.randomUUID().toString();
            paymentLogger.lastReportSku = billingSessionId;
            paymentLogger.reportPayment(sku, billingSessionId, "CREATE", null, 0, null);
        }

        // Without a ready connection the learn-more dialog is shown, non-cancelable over a
        // transparent window and closed by a SwitchClickListener on its button; context must be an
        // Activity here because of the cast.
        if (this.billingHelper == null || !this.billingHelper.isReady()) {
            if (GiftHelper.isActivityAlive((Activity) context)) {
                SingleViewBinding onebtnBinding = (SingleViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_learn_more, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                View view = onebtnBinding.getRoot();
                dialogBuilder.setView(view);
                Dialog billingNotSupportDialog = dialogBuilder.create();
                Window window = billingNotSupportDialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                billingNotSupportDialog.setCancelable(false);
                billingNotSupportDialog.show();
                onebtnBinding.overlay.button.setOnClickListener(new SwitchClickListener(billingNotSupportDialog, 6));
            }
            if (callbackDispatcher != null) {
                callbackDispatcher.dismissDialog();
            }
            return;
        }
        // An item with neither a product id nor loaded details leaves nothing to buy or query, so
        // the call just ends.
        if (skuItem == null || (TextUtils.isEmpty(skuItem.getProductId()) && skuItem.getSkuDetail() == null)) {
            if (callbackDispatcher != null) {
                callbackDispatcher.dismissDialog();
            }
            return;
        }

        // The loading dialog is created once and reused; it is made non-cancelable but not shown
        // here, and dismissLoading in the result paths closes it.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this.context);
        }
        this.loadingDialog.setCancelable(false);
        // For one-time products: with SkuDetails already loaded the flow launches at once and its
        // response code goes to the manager; otherwise the details are queried first and a
        // PurchaseFlowListener holding this context receives them.
        if (skuItem.getType() == SkuType.INAPP) {
            String productType = BillingClient.SkuType.INAPP;
            this.billingHelper.checkActivityContext(context, "invalid context to purchase sku.");
            if (this.billingHelper.billingClient != null) {
                if (skuItem.getSkuDetail() != null) {
                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                    flowParamsBuilder.setSkuDetails(skuItem.getSkuDetail());
                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    com.android.billingclient.api.BillingResult purchaseResult = this.billingHelper.billingClient.launchBillingFlow((Activity) context, flowParams);
                    this.billingHelper.notifyBillingResult(purchaseResult.getResponseCode());
                } else {
                    List requestedSkus = new ArrayList();
                    requestedSkus.add(skuItem.getProductId());
                    List productIds = new ArrayList(requestedSkus);
                    SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setType(productType).setSkusList(productIds).build();
                    this.billingHelper.billingClient.querySkuDetailsAsync(skuDetailsParams, new PurchaseFlowListener(this.billingHelper, context));
                }
            }
        } else if (skuItem.getType() == SkuType.SUBS) {
            // For subscriptions: when an auto-renewing one is already owned, its purchase token is
            // sent to the verify endpoint with action PRIMARY_TYPE and the sid extra, its
            // disposable joins pendingRequests, and ErrorConsumer and RxActionDispatcher receive
            // failure and success with this channel and the item.
            SkuItem finalInfo = topSubscription;
            if (finalInfo != null) {
                RequestParams verifyParams = new RequestParams();
                verifyParams.put("type", finalInfo.getType().toString());
                verifyParams.put("sku", finalInfo.getProductId());
                verifyParams.put("action", AppConstants.PRIMARY_TYPE);
                verifyParams.put("purchaseToken", finalInfo.getPurchase().getPurchaseToken());
                verifyParams.put("source_type", getSourceType());
                verifyParams.put("sid", extras.getString("sid"));
                pendingRequests.add(RequestHelper.subscribe(ApiProvider.requestIabVerify(verifyParams),
                        new ErrorConsumer(this, skuItem, 1),
                        new RxActionDispatcher(this, skuItem, 2)));
            } else {
                // No owned auto-renewing subscription, so the manager starts a normal subscription
                // purchase.
                this.billingHelper.subscribe(this.context, skuItem);
            }
        }
        // Reached by the INAPP and SUBS paths and by any other item type.
        if (callbackDispatcher != null) {
            callbackDispatcher.dismissDialog();
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (this.mainHandler != null) {
            try {
                // Dropping queued posts means sku groups computed before detach are never
                // delivered; nulling the field blocks later posts too.
                this.mainHandler.removeCallbacksAndMessages(null);
                this.mainHandler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (this.billingHelper != null) {

                // Marks the manager closed and cancels its pending reconnect before ending the
                // connection, so the connection is not reopened after detach.
                this.billingHelper.closed.set(true);
                this.billingHelper.mainHandler.removeCallbacks(this.billingHelper.reconnectRunnable);
                try {
                    BillingClient billingClient = this.billingHelper.billingClient;
                    if (billingClient != null) {
                        billingClient.endConnection();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Every listener is unhooked so a late billing response cannot call back into this
                // detached channel; exceptions in this block are swallowed so the cache and
                // request cleanup below still runs.
                this.billingHelper.connectionState = 1;
                this.billingHelper.callback = null;
                this.billingHelper.billingCallback = null;
                this.billingHelper.purchaseCallback = null;
                this.billingHelper.storeCallback = null;
                this.billingHelper.callback = null;
                this.billingHelper.billingCallback = null;
                this.billingHelper.purchaseCallback = null;
                this.billingHelper.storeCallback = null;
                this.billingHelper.restoreCallback = null;
            }
        } catch (Exception ignored) {
        }

        // Disposes the cache's load subscriptions, forgets the placement groups so cachePurchases
        // no longer regroups, and cancels outstanding verify requests.
        SkuCache skuRepository = this.skuRepository;
        GiftHelper.disposeAll(skuRepository.skuSetCache);
        skuRepository.skuItemsByPlacement.clear();
        GiftHelper.disposeAll(this.pendingRequests);
    }

    @Override
    public void onResume() {
        // Needs onDestroy to have created billingHelper; the setup outcome arrives later through
        // setupListener.
        this.billingHelper.startConnection();
        SkuCache skuRepository = this.skuRepository;
        HashSet skuSetCache = skuRepository.skuSetCache;
        MultiCallback cacheMapper = new MultiCallback(skuRepository, 0);
        // The cached sku groups are read and mapped off the caller, then handed to the cache.
        Observable<Object> cachedCall = Observable.just((Object) "cache_key_bsi").map(cacheMapper);
        // The subscription is kept in skuSetCache so detach can dispose it; the mapped value goes
        // to MultiActionCallback and errors go to ThrowableConsumer.
        skuSetCache.add(RequestHelper.subscribe(cachedCall, new MultiActionCallback(skuRepository, 5), new ThrowableConsumer()));
        // With no server sku table cached yet, main info is requested and MainInfoCallback feeds
        // it to the repository; while the table is empty, launchPurchases skips every purchase and
        // queryPurchaseHistory queries nothing.
        if (skuRepository.getIabSkus().isEmpty()) {
            SessionManager.getInstance().requestMainInfo(new MainInfoCallback(skuRepository));
        }
    }

    // Verifies every purchase with the server; loading is dismissed when nothing is left to verify.
    public static void launchPurchases(GooglePayPayment googlePay, Map purchaseList, boolean isInitialCallback, boolean shouldReportFacebook) {
        // A null or empty map dismisses loading at once; otherwise the purchases are cached first,
        // so the sku groups carry them, and each is checked against the server sku table.
        if (purchaseList != null && purchaseList.size() > 0) {
            Map<String, VCProto.IabSku> iabSkus = googlePay.skuRepository.getIabSkus();
            // One-element array used as a mutable count shared with every IabVerifyCallback; it
            // counts the purchases sent for verification.
            int[] pendingCount = {0};
            googlePay.cachePurchases(purchaseList);
            VCProto.MainInfoResponse vcmainInfoResponse = SessionManager.getInstance().getMainInfo();
            // When main info says the server logs purchases, the Facebook report below is skipped,
            // and the flag is passed to each callback.
            boolean isServerLogPurchase = vcmainInfoResponse != null && vcmainInfoResponse.logPurchaseVerify;
            for (Purchase purchase : (Collection<Purchase>) purchaseList.values()) {
                // Only the first sku of a purchase is used; a purchase with none, or whose sku is
                // missing from the server table, is skipped and not counted.
                if (purchase.getSkus().isEmpty()) {
                    continue;
                }
                String sku = purchase.getSkus().get(0);
                VCProto.IabSku vcSkuItem = iabSkus.get(sku);
                if (vcSkuItem == null) {
                    continue;
                }
                Map<String, String> data = GiftHelper.buildPurchaseParams(purchase);
                BaseBundle bundle = googlePay.extras;
                // Every key of the extras bundle is copied as a string, then source and
                // source_type overwrite any extra of the same name.
                HashMap extras1 = new HashMap();
                if (bundle != null) {
                    for (String k : bundle.keySet()) {
                        extras1.put(k, bundle.getString(k));
                    }
                }
                data.putAll(extras1);
                data.put("source", googlePay.getSource());
                data.put("source_type", googlePay.getSourceType());
                if (!isServerLogPurchase && shouldReportFacebook) {
                    Map<String, SkuItem> skuData = googlePay.skuRepository.getCachedSkuItems();
                    SkuItem skuItem = skuData.get(vcSkuItem.sku);
                    if (skuItem != null) {
                        float priceMicros = (float) skuItem.getPriceMicros();
                        String currency = skuItem.getCurrency();
                        float logPurchasediscount = skuItem.getLogPurchasediscount();
                        // The reported value is the price scaled by the item's discount, e.g.
                        // 4,990,000 micros at 0.5 gives 2,495,000 micros before microsToUnits
                        // converts it.
                        long value = (long) (skuItem.getPriceMicros() * logPurchasediscount);
                        EventTracker.reportFacebookPurchase(GiftHelper.microsToUnits(value), currency, data);
                    }
                }
                // Counted before the request starts, so the count covers every purchase handed to
                // verification.
                pendingCount[0]++;
                Disposable dispoVerify = IabVerifyHelper.verifyIabPurchase(purchase.getSkus().get(0), purchase.getPurchaseToken(), vcSkuItem.type, googlePay.getSourceType(), googlePay.extras.getString("sid"), new IabVerifyCallback(googlePay, vcSkuItem, purchase, isServerLogPurchase, data, pendingCount, isInitialCallback));
                if (dispoVerify != null) {
                    googlePay.pendingRequests.add(dispoVerify);
                }
            }
            // No purchase qualified, so no callback will run and loading is dismissed here.
            if (pendingCount[0] == 0) {
                googlePay.dismissLoading();
            }
            return;
        }
        googlePay.dismissLoading();
    }

    public static void queryInventory(GooglePayPayment googlePay, boolean isInitialCallback) {
        // One-time purchases always go to SkuListCallback with the initial flag; subscriptions go
        // to PurchaseUpdateListener for VIP accounts and to PurchaseQueryListener, which also gets
        // the flag, for everyone else.
        googlePay.billingHelper.queryPurchasesAsync(SkuType.INAPP.toString(), new SkuListCallback(googlePay, isInitialCallback));
        if (AccountHelper.getInstance().isVip()) {
            googlePay.billingHelper.queryPurchasesAsync(SkuType.SUBS.toString(), new PurchaseUpdateListener(googlePay));
            return;
        }
        googlePay.billingHelper.queryPurchasesAsync(SkuType.SUBS.toString(), new PurchaseQueryListener(googlePay, isInitialCallback));
    }

    public void queryPurchaseHistory() {
        // Runs only with a ready connection; for each SkuType it gathers the server table's skus
        // of that type and queries their details, skipping a type that has none.
        if (this.billingHelper.isReady()) {
            for (SkuType skuType : SkuType.values()) {
                Map<String, VCProto.IabSku> iabSkus = this.skuRepository.getIabSkus();
                List skuList = new ArrayList();
                if (!iabSkus.isEmpty()) {
                    for (VCProto.IabSku vcSkuItem : iabSkus.values()) {
                        if (TextUtils.equals(vcSkuItem.type, skuType.toString())) {
                            skuList.add(vcSkuItem.sku);
                        }
                    }
                }

                if (!skuList.isEmpty()) {
                    BillingManager billingManager = this.billingHelper;
                    String productType = skuType.toString();

                    Objects.requireNonNull(billingManager);
                    try {
                        List skuListCopy = new ArrayList(skuList);

                        if (productType == null) {
                            throw new IllegalArgumentException("SKU type must be set");
                        }
                        SkuDetailsParams skuParams = SkuDetailsParams.newBuilder().setType(productType).setSkusList(skuListCopy).build();
                        billingManager.billingClient.querySkuDetailsAsync(skuParams, billingManager.skuDetailsListener);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        e.getMessage();
                        // A rejected query becomes an ERROR result passed to the manager's details
                        // listener with a null list, so that listener still gets a response.
                        com.android.billingclient.api.BillingResult billingResult = com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build();
                        billingManager.skuDetailsListener.onSkuDetailsResponse(billingResult, null);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the placement groups from cached sku items and purchases, picks topSubscription,
     * and posts the groups to the main thread.
     */
    public void applySkuGroups(Map<Integer, Map<String, SkuItem>> skuItems) {
        Map finalDataMap = new HashMap();
        // Every placement key gets an entry in the result, possibly an empty list.
        for (Integer placementKey : skuItems.keySet()) {
            List skuList = new ArrayList();
            Map<String, SkuItem> placementSkuMap = skuItems.get(placementKey);
            if (placementSkuMap != null) {
                for (SkuItem item : placementSkuMap.values()) {
                    // Keeps an item that is active or already purchased and sets its purchase to
                    // the cached one, or null when none is cached, on each rebuild.
                    if (item.isActive() || this.purchasesById.get(item.getProductId()) != null) {
                        item.setPurchase((Purchase) this.purchasesById.get(item.getProductId()));
                        skuList.add(item);
                        String signature = DeviceUtils.signatureHash;
                    }
                }
            }
            if (!skuList.isEmpty()) {
                // Sorted by ascending priority: priorities 3, 1, 2 become 1, 2, 3, and equal
                // priorities keep their order because the sort is stable.
                Collections.sort(skuList, new PriceComparator());
            }
            finalDataMap.put(placementKey, skuList);
        }
        List subscriptions = (List) finalDataMap.get(Placement.SUBSCRIBE.getValue());
        if (subscriptions != null && !subscriptions.isEmpty()) {
            // A sorted copy is used, so the subscription list posted to the listener keeps its
            // priority order.
            List subscriptions2 = new ArrayList(subscriptions);
            Collections.sort(subscriptions2, new MonthsComparator());
            // the longest auto-renewing subscription wins
            SkuItem topSub = null;
            // Scans from the most months down and stops at the first item whose purchase
            // auto-renews; for months 1, 3, 12 where only the 3-month purchase renews, topSub is
            // the 3-month item.
            int i = subscriptions2.size();
            while (true) {
                i--;
                if (i < 0) {
                    break;
                } else if (((SkuItem) subscriptions2.get(i)).getPurchase() != null && ((SkuItem) subscriptions2.get(i)).getPurchase().isAutoRenewing()) {
                    topSub = (SkuItem) subscriptions2.get(i);
                    break;
                }
            }

            // A null pick clears any earlier one; when the subscription group is missing or empty,
            // topSubscription keeps its earlier value.
            topSubscription = topSub;

        }
        // Delivered only while both the publisher and the handler exist, so nothing is posted
        // after detach.
        if (this.resultPublisher != null && this.mainHandler != null) {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    GooglePayPayment.this.resultPublisher.onBillingSkusLoaded(finalDataMap);
                }
            });
        }
    }

    /**
     * An empty map changes nothing; otherwise the groups are rebuilt at once when placement groups
     * are already loaded, so newly found purchases reach their items.
     */
    public void cachePurchases(Map<String, Purchase> map) {
        if (!map.isEmpty()) {
            this.purchasesById.putAll(map);
            if (!this.skuRepository.skuItemsByPlacement.isEmpty()) {
                applySkuGroups(this.skuRepository.skuItemsByPlacement);
            }
        }
    }

    /**
     * Orders sku items by priority, lowest first, by plain subtraction.
     */
    public static final class PriceComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            return ((SkuItem) first).getPriority() - ((SkuItem) second).getPriority();
        }
    }

    /**
     * Orders sku items by month count, fewest first; applySkuGroups relies on this when it scans
     * from the end.
     */
    public static final class MonthsComparator implements Comparator {

        @Override
        public int compare(Object first, Object second) {
            return ((SkuItem) first).getMonths() - ((SkuItem) second).getMonths();
        }
    }


    public static final int INITIAL_FLAG = 0;

    /**
     * Handles connection setup: logs the outcome, loads sku details and owned purchases on
     * success, then reports to the PaymentManager.
     */
    public CompletionCallback setupListener = new CompletionCallback() {
        @Override
        public void onSetupFinished(BillingResult billingResult) {
            String source = getSource();
            String targetJid = getTargetJid();
            Map<String, String> params = EventTracker.newEventParams();
            params.put("result", String.valueOf(billingResult.isSuccess()));
            params.put("response", String.valueOf(billingResult.responseCode));
            params.put("source", source);
            params.put("target_jid", targetJid);
            EventTracker.sendEvent("event_billing_setup", params);
            // On success, sku details are queried and owned purchases loaded with the initial flag
            // set.
            if (billingResult.isSuccess()) {
                GooglePayPayment.this.queryPurchaseHistory();
                GooglePayPayment.queryInventory(GooglePayPayment.this, true);
            }
            PaymentManager paymentManager = (PaymentManager) GooglePayPayment.this.paymentCallback;
            EventSubject resultSubject = paymentManager.resultSubject;
            // the result stream has already completed
            if (resultSubject.hasComplete()) {
                // No result can be emitted any more, so only the dialog is closed.
                paymentManager.dismissDialog();
                return;
            }

            PaymentManager.PaymentResult result = new PaymentManager.PaymentResult();
            // The result carries state 2; the selected sku is included only when setup succeeded
            // and left unset otherwise.
            result.state = 2;
            if (billingResult.isSuccess()) {
                result.sku = paymentManager.selectedSku;
            }
            paymentManager.resultSubject.onNext(result);
        }

        @Override
        public void onDisconnected() {
            String source = GooglePayPayment.this.getSource();
            Map<String, String> params = EventTracker.newEventParams();
            params.put("source", source);
            EventTracker.sendEvent("event_billing_disconnected", params);
        }
    };

    /**
     * Receives purchase flow results: logs them, routes the success, already-owned and failure
     * cases, counts payment errors and sends RESULT reports.
     */
    public PurchaseResultCallback purchaseListener = new PurchaseResultCallback() {
        @Override
        public void onPurchaseResult(BillingResult billingResult) {
            String itemId;
            String currencyText;
            // host must be a PaymentManager; its selected item supplies the price in units and the
            // currency, which are empty strings when nothing is selected.
            SkuItem skuItem = ((PaymentManager) GooglePayPayment.this.host).selectedSku;
            if (skuItem != null) {
                itemId = String.valueOf(GiftHelper.microsToUnits(skuItem.getPriceMicros()));
                currencyText = skuItem.getCurrency();
            } else {
                itemId = "";
                currencyText = "";
            }
            String source = GooglePayPayment.this.getSource();
            String targetJid = GooglePayPayment.this.getTargetJid();

            String activityName = GooglePayPayment.this.getSourceType();
            Map<String, String> params = EventTracker.newEventParams();
            // Only the first entry of the purchase map supplies the event's sku, order and token
            // fields.
            Purchase firstPurchase = (Purchase) (billingResult.data != null && ((Map) billingResult.data).size() > 0 ? ((Map.Entry) ((Map) billingResult.data).entrySet().iterator().next()).getValue() : null);
            if (firstPurchase != null) {

                if (!firstPurchase.getSkus().isEmpty()) {
                    String sku = firstPurchase.getSkus().get(0);
                    params.put("sku", sku);
                }
                String orderID = firstPurchase.getOrderId();
                String token = firstPurchase.getPurchaseToken();
                String purchaseTime = String.valueOf(firstPurchase.getPurchaseTime());
                String autoRenewing = String.valueOf(firstPurchase.isAutoRenewing());
                params.put("orderId", orderID);
                params.put("token", token);
                params.put("purchase_time", purchaseTime);
                params.put("auto_renewing", autoRenewing);
            }
            params.put("result", String.valueOf(billingResult.isSuccess()));
            params.put("desc", BillingManager.responseCodeToString(billingResult.responseCode));
            params.put("source", source);
            params.put("price", itemId);
            params.put("currency", currencyText);
            params.put("targetJid", EventTracker.nullToEmpty(targetJid));
            params.put("activityName", EventTracker.nullToEmpty(activityName));
            EventTracker.sendEvent("event_billing_purchase", params);
            // Success sends the purchases to server verification with Facebook reporting on;
            // ITEM_ALREADY_OWNED re-queries owned purchases; any other code just dismisses
            // loading.
            if (billingResult.isSuccess()) {
                GooglePayPayment.launchPurchases(GooglePayPayment.this, (Map) billingResult.data, false, true);
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                GooglePayPayment.queryInventory(GooglePayPayment.this, false);
            } else {
                GooglePayPayment.this.dismissLoading();
            }
            PaymentReporter paymentLogger = PaymentReporter.InstanceHolder.instance;
            Context activeContext = GooglePayPayment.this.context;
            boolean functionable;
            VCProto.MainInfoResponse vcmainInfoResponse = SessionManager.getInstance().mainInfo;
            if (vcmainInfoResponse != null) {
                VCProto.CommonConfig commonConfig = vcmainInfoResponse.commonConfig;
                if (commonConfig != null) {
                    // Every code except OK and USER_CANCELED counts as a payment error.
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK && billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                        functionable = true;
                    } else {
                        functionable = false;
                    }
                    // With payErrorTrigger at 3, the third failure shows PayErrorDialog and, since
                    // the count is not reset here, so does each later one; a trigger of 0 or less
                    // turns this off.
                    if (functionable && commonConfig.payErrorTrigger > 0) {
                        SessionManager.getInstance().retryCount = SessionManager.getInstance().retryCount + 1;
                        if (SessionManager.getInstance().retryCount >= commonConfig.payErrorTrigger && (activeContext instanceof AppCompatActivity) && UIHelper.isValidActivity(activeContext)) {
                            new PayErrorDialog().show(((AppCompatActivity) activeContext).getSupportFragmentManager(), "PayErrorDialogFragment");
                        }
                    }
                }

            }
            String increments;
            // One RESULT report per purchase, each tagged with the session id stored by pay and
            // its order id; the method then returns so the fallback report below is not also sent.
            if (billingResult.data != null && !((Map) billingResult.data).isEmpty()) {
                Set<String> skuMap = (Set<String>) ((Map) billingResult.data).keySet();
                for (String sp : skuMap) {
                    Purchase iabPurchase = (Purchase) ((Map) billingResult.data).get(sp);
                    if (iabPurchase != null) {
                        String sku = !iabPurchase.getSkus().isEmpty() ? iabPurchase.getSkus().get(0) : null;
                        String lastReportSku = paymentLogger.lastReportSku;
                        String orderId = iabPurchase.getOrderId();
                        int responseCode = billingResult.responseCode;
                        String desc = BillingManager.responseCodeToString(responseCode);
                        paymentLogger.reportPayment(sku, lastReportSku, "RESULT", orderId, responseCode, desc);
                    }
                }
                return;
            }

            // With no purchases, a single RESULT report is sent for the selected item with no
            // order id.
            String sku = skuItem != null ? skuItem.getProductId() : null;
            increments = paymentLogger.lastReportSku;
            int responseCode = billingResult.responseCode;
            String desc = BillingManager.responseCodeToString(responseCode);

            paymentLogger.reportPayment(sku, increments, "RESULT", null, responseCode, desc);

        }
    };

    /**
     * Handles consume results: on success the data is a purchase token, and every cached purchase
     * with that token is removed so later regrouping no longer attaches it.
     */
    public ProductCallback purchaseUpdateListener = new ProductCallback() {
        @Override
        public void onPurchaseUpdated(BillingResult billingResult) {
            if (billingResult.isSuccess()) {
                GooglePayPayment googlePay = GooglePayPayment.this;
                String purchaseToken = (String) billingResult.data;
                Iterator iterator = googlePay.purchasesById.entrySet().iterator();
                while (iterator.hasNext()) {

                    if (TextUtils.equals(((Purchase) ((Map.Entry) iterator.next()).getValue()).getPurchaseToken(), purchaseToken)) {
                        iterator.remove();
                    }
                }
            }
            // The consume event is logged whether or not the consume succeeded.
            EventTracker.reportBillingConsume(billingResult, GooglePayPayment.this.getSource(), GooglePayPayment.this.getTargetJid(), GooglePayPayment.this.getSourceType());

        }
    };


    /**
     * This and historyListener hand the manager the same skuRepository, so details and restore
     * results land in the cache this channel reads.
     */
    public StoreCallback skuDetailsListener = new StoreCallback() {
        @Override
        public SkuCache getSkuCache() {
            return skuRepository;
        }
    };


    public RestoreCallback historyListener = new RestoreCallback() {
        @Override
        public SkuCache getSkuCache() {
            return skuRepository;
        }
    };
}
