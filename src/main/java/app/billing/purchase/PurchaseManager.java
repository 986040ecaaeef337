/*
 * Sells sku items either through the Play Billing client wrapped by BillingManager or through
 * third-party payment channels run by PrePaymentManager, then verifies what was bought with the
 * server and reports to a PurchaseCallback. The constructor wires its anonymous listeners into
 * BillingManager, and connectBilling starts either the Play connection or a channel fetch. Sku
 * items are rebuilt from the server's IabSku list in the session main info, merged with cached
 * items and store details, and kept in skuItemsByGroup. They are then published by priority
 * together with any purchase records. Purchase updates flow into handlePurchaseRecords, which
 * verifies each record, consumes in-app items and reports once every pending verification has
 * answered. release undoes the connection, subscriptions and shared state.
 */
package app.billing.purchase;

import app.billing.IabVerifyHelper;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.util.ResponseCache;
import app.util.ValueCallback2;
import app.config.AppConfig;
import app.constants.AppConstants;
import app.account.SessionManager;
import app.billing.callback.EventSink;
import app.billing.callback.Identifier;
import app.billing.callback.Marker;
import app.billing.model.ProductType;
import app.billing.callback.ResultCallback;
import app.billing.model.Holder;
import app.live.call.hunting.HuntingRequester;
import app.payment.paytm.LuckDrawManager;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.channel.ui.PaymentSelectFragment;
import app.analytics3.EventTracker;
import com.chat.app.module.util.Utils;
import app.api.defaults.NoOpErrorConsumer;
import com.live.videochat.ui.widgets.ProgressDialog;
import app.common.chat.util.AppContext;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.coin.pre.PrePaymentManager;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * One instance serves one screen: it holds that context, the sku being bought and the grouped
 * items, and it only works as intended while the listeners set in the constructor stay attached.
 */
public class PurchaseManager {

    public Context context;
    public SkuItem currentSku;
    /**
     * Collects the cache load, third-party subscription request and verification subscriptions so
     * that release can dispose all of them at once.
     */
    public Set<Disposable> disposables = new HashSet<Disposable>();
    /**
     * Created lazily by startPurchaseFlow or launchSubscription, dismissed on purchase failure or
     * when verification finishes, and destroyed and nulled in release.
     */
    public ProgressDialog loadingDialog;
    public BillingManager billingManager;
    public PurchaseCallback channel;
    /**
     * publishSkuItems looks records up by product id, so the keys must match SkuItem.getProductId.
     * A successful consume removes every entry carrying the consumed token.
     */
    public Map<String, Purchase> purchaseRecords = new HashMap<String, Purchase>();
    /**
     * The outer key is PaymentScene.value and the inner key is the sku id. loadSkuDetails and
     * refreshSkuItems replace the whole content rather than merging into it.
     */
    public Map<Integer, Map<String, SkuItem>> skuItemsByGroup = new HashMap<Integer, Map<String, SkuItem>>();
    /**
     * Dismissals of the loading dialog are posted here so that they run on the main looper,
     * whatever thread the verify or luck-draw callback runs on.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public FragmentManager routeInfo;
    /**
     * Starts as an empty string rather than null. Use setTargetJid so that prePaymentManager and
     * extras stay in step with it.
     */
    public String targetJid = "";
    public PrePaymentManager prePaymentManager;
    /**
     * Mirrors source, target_jid, story_id and step through their setters, and is handed to the
     * fallback payment UI and to the prepayment channels.
     */
    public Bundle extras = new Bundle();
    public String source;
    public String sessionId;
    public String channelName;
    public String storyId;

    /**
     * Orders sku items by ascending priority; for example, priorities 3 and 1 give 3 - 1 = 2, so
     * the priority-1 item is placed first.
     */
    public static class SkuComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            SkuItem sku1 = (SkuItem) o1;
            SkuItem sku2 = (SkuItem) o2;
            return sku1.getPriority() - sku2.getPriority();
        }
    }

    /**
     * Set only by setStoryInfo and sent with the purchase and verify events.
     */
    public String step;
    /**
     * Receives BillingManager connection events: onStart logs a disconnect and onEvent handles the
     * setup result.
     */
    public EventSink billingListener = new EventSink() {
        @Override
        public void onStart() {
            String src = source;
            Map<String, String> bundle = EventTracker.createEventParams();
            bundle.put("source", src);
            EventTracker.sendEvent("event_billing_disconnected", bundle);
        }

        @Override
        public void onEvent(Holder holder) {
            String src = source;
            Map<String, String> bundle = EventTracker.createEventParams();
            bundle.put("result", String.valueOf(holder.isSuccess()));
            bundle.put("response", String.valueOf(holder.code));
            bundle.put("source", src);
            EventTracker.sendEvent("event_billing_setup", bundle);
            // Only a successful setup queries store details and checks owned purchases, with
            // showError true. The channel is told the ready state whether setup succeeded or
            // failed.
            if (holder.isSuccess()) {
                querySkuDetails(PurchaseManager.this);
                checkPurchases(PurchaseManager.this, true);
            }
            PurchaseManager.this.channel.setReady(holder.isSuccess());
        }
    };
    /** The store's details of the skus, by product id, as last queried. */
    public final Map<String, com.android.billingclient.api.SkuDetails> storeDetails = new HashMap<>();
    /**
     * Receives store sku details; one query runs per product type, so these maps arrive separately
     * and accumulate in storeDetails.
     */
    public Marker purchaseFlowListener = new Marker() {
        @Override
        public void onSkuDetails(Map<String, com.android.billingclient.api.SkuDetails> details) {
            // The store's price, currency and description go into the listed items (and into
            // those refreshSkuItems builds later), which are published again; a failed or empty
            // query leaves them as they are.
            if (details == null || details.isEmpty()) {
                return;
            }
            // Keeping the details here lets refreshSkuItems, which builds fresh SkuItem objects,
            // apply store prices again without a new query.
            storeDetails.putAll(details);
            for (Map<String, SkuItem> items : skuItemsByGroup.values()) {
                for (SkuItem item : items.values()) {
                    item.mergeStoreSku(details.get(item.getProductId()));
                }
            }
            publishSkuItems();
        }
    };
    /**
     * Receives purchase updates from the billing flow; the channel is notified before any
     * verification or fallback happens.
     */
    public Identifier queryCallback = new Identifier() {
        public void onPurchasesUpdated(Holder<Map<String, Purchase>> callback) {
            // currentSku is null if no flow was started from this instance or after release, and
            // getPriceMicros then throws. The catch logs the same event without price and
            // currency.
            try {
                String value =
                        String.valueOf(Utils.convertMicrosToUnit(PurchaseManager.this.currentSku
                                                                           .getPriceMicros()));
                EventTracker.logBillingPurchase(callback,
                        PurchaseManager.this.source,
                        value,
                        PurchaseManager.this.currentSku.getCurrency(),
                        PurchaseManager.this.targetJid,
                        PurchaseManager.this.context.getClass().getSimpleName());
            } catch (Exception e) {
                EventTracker.logBillingPurchase(callback,
                        PurchaseManager.this.source,
                        null,
                        null,
                        PurchaseManager.this.targetJid,
                        PurchaseManager.this.context.getClass().getSimpleName());
            }
            PurchaseManager.this.channel.queryInventory(callback);
            boolean canFallBackMethod = false;
            // On success, showError is false and recordPurchaseEvent is true, so revenue may be
            // logged at update time.
            if (callback.isSuccess()) {
                PurchaseManager.this.handlePurchaseRecords(callback.value, false, true);
            } else if (callback.code == 7) {
                checkPurchases(PurchaseManager.this, false);
            } else {
                // Any other failure ends the loading state here, because no verification will
                // follow to dismiss the dialog.
                if (PurchaseManager.this.loadingDialog != null) {
                    PurchaseManager.this.loadingDialog.dismiss();
                }

                // Falls back to the multi-payment UI only for a non-VIP sku, and only while the
                // context is a live Activity that can host that UI.
                if (PurchaseManager.this.currentSku != null &&
                        !PurchaseManager.this.currentSku.isVipItem() &&
                        PurchaseManager.this.context instanceof Activity &&
                        Utils.isActivityAlive((Activity) PurchaseManager.this.context)) {
                    canFallBackMethod = true;
                }

                if (canFallBackMethod) {
                    MultiPaymentManager.getInstance()
                            .showPayment(PurchaseManager.this.routeInfo,
                                    PurchaseManager.this.currentSku,
                                    PurchaseManager.this.source,
                                    PurchaseManager.this.targetJid,
                                    PurchaseManager.this.context.getClass().getSimpleName(),
                                    PurchaseManager.this.extras);
                }
            }
        }
    };

    /**
     * Receives consume results; on success the holder's value is the consumed purchase token.
     */
    public ResultCallback consumeCallback = new ResultCallback() {
        @Override
        public void onResult(Holder<String> resultCallback) {
            if (resultCallback.isSuccess()) {
                String purchaseToken = resultCallback.value;
                Map<String, Purchase> records = PurchaseManager.this.purchaseRecords;
                Iterator<Map.Entry<String, Purchase>> iter = records.entrySet()
                        .iterator();
                // Removal goes through the iterator so that the map is not modified behind the
                // loop, and every record with that token is dropped, not just the first.
                while (iter.hasNext()) {
                    Purchase record = iter.next().getValue();
                    if (TextUtils.equals(record.getPurchaseToken(), purchaseToken)) {
                        iter.remove();
                    }
                }

            }
            // The channel and the analytics log hear about failed consumes as well as successful
            // ones.
            PurchaseManager.this.channel.consumePurchase(resultCallback);
            EventTracker.logBillingConsume(resultCallback,
                    PurchaseManager.this.source,
                    PurchaseManager.this.targetJid,
                    PurchaseManager.this.context.getClass().getSimpleName());
        }
    };
    /**
     * The listeners must be attached before connectBilling starts the connection, or the setup and
     * sku callbacks would have nowhere to go. The public key comes from resources and goes
     * straight to BillingManager.
     */
    public PurchaseManager(Context context, PurchaseCallback callback) {
        this.context = context;
        this.channel = callback;
        String publicKey = App.instance.getString(R.string.billing_public_key);
        billingManager = new BillingManager(context, publicKey);
        billingManager.listener = billingListener;
        billingManager.purchaseListener = queryCallback;
        billingManager.resultListener = consumeCallback;
        billingManager.skuListener = purchaseFlowListener;
        // The prepayment manager gets a back-reference to this instance, which
        // PaymentSelectFragment later receives, and it reports to the same callback.
        prePaymentManager = new PrePaymentManager(this.context);
        prePaymentManager.paymentSession = this;
        prePaymentManager.listener = callback;
    }

    /**
     * Does nothing until the billing client is ready. Otherwise it sends one async details query
     * per ProductType, listing the server skus whose type equals that type's key. For example, a
     * main info with two inapp skus and one subs sku yields two queries. A type with no matching
     * skus sends none.
     */
    public static void querySkuDetails(final PurchaseManager manager) {
        if (manager.billingManager.isReady()) {
            for (ProductType o2 : ProductType.values()) {
                Map<String, VCProto.IabSku> sets = manager.getIabSkus();
                List<String> skus = new ArrayList<String>();
                if (!sets.isEmpty()) {
                    for (VCProto.IabSku set : sets.values()) {
                        if (TextUtils.equals(set.type, o2.key)) {
                            skus.add(set.sku);
                        }
                    }
                }
                if (!skus.isEmpty()) {
                    BillingManager billing = manager.billingManager;
                    String key = o2.key;
                    try {
                        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(key).setSkusList(new ArrayList<>(skus)).build();
                        billing.billingClient.querySkuDetailsAsync(params, billing.skuDetailsListener);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        billing.skuDetailsListener.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(6).build(), null);
                    }
                }
            }
        }
    }

    /**
     * With no server list, the current items are only republished. Otherwise every scene's skus
     * are parsed fresh, cached fields are merged first and store details second, and the groups
     * are replaced. For example, if group 1 held A and B but the server now lists only A there,
     * group 1 ends with A alone.
     */
    public static void refreshSkuItems(final PurchaseManager manager) {
        Map<PaymentScene, Map<String, VCProto.IabSku>> localItems = manager.getIabSkusByPlacement();
        if (localItems.isEmpty()) {
            manager.publishSkuItems();
        } else {
            // Cached items are looked up by sku id across all groups; if one id sits in several
            // groups, whichever group getAllSkuItems copies last supplies it.
            Map<String, SkuItem> cachedSkus = manager.getAllSkuItems();
            Map<Integer, Map<String, SkuItem>> newItems = new HashMap<Integer, Map<String, SkuItem>>();
            for (PaymentScene scene : localItems.keySet()) {
                // Placements missing from PaymentScene.map arrive under a null scene key and are
                // dropped here.
                if (scene == null) {
                    continue;
                }
                Map<String, SkuItem> subItems = new HashMap<String, SkuItem>();
                for (VCProto.IabSku iabSku : localItems.get(scene).values()) {
                    SkuItem localSku = SkuItem.parse(iabSku);
                    localSku = localSku.mergeCachedSku(cachedSkus.get(iabSku.sku)).mergeStoreSku(manager.storeDetails.get(iabSku.sku));
                    subItems.put(iabSku.sku, localSku);
                }
                newItems.put(scene.value, subItems);
            }

            // The groups are swapped only after the whole new map is built, so a publish never
            // sees a half-filled state.
            manager.skuItemsByGroup.clear();
            manager.skuItemsByGroup.putAll(newItems);
            manager.publishSkuItems();
        }
    }

    /**
     * Flattens all groups into one map by sku id; a duplicated id keeps the item from the group
     * copied last, in HashMap iteration order.
     */
    public final Map<String, SkuItem> getAllSkuItems() {
        Map<String, SkuItem> items = new HashMap<String, SkuItem>();
        for (Map<String, SkuItem> subitems : skuItemsByGroup.values()) {
            Map<String, SkuItem> temps = subitems;
            items.putAll(temps);
        }

        return items;
    }

    /**
     * Reads the response cache entry first and falls back to the bundled default asset. Data must
     * be longer than one character to be parsed, and any exception is printed and yields an empty
     * map.
     */
    public static Map<Integer, Map<String, SkuItem>> loadCachedSkuItems() {
        try {
            String data;
            byte[] bytes = ResponseCache.getInstance().loadBytes("cache_key_bsi");
            if (bytes != null && bytes.length > 0) {
                data = new String(bytes);
            } else {
                data = ImageBindingAdapter.readAssetText(App.instance, "bi_default.json");
            }
            if (!TextUtils.isEmpty(data) && data.length() > 1) {
                return JSON.parseObject(data,
                        new TypeReference<Map<Integer, Map<String, SkuItem>>>() {});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<Integer, Map<String, SkuItem>>();
    }

    /**
     * The cache load runs through an Observable whose subscription is tracked in disposables; only
     * a non-empty result replaces the groups and triggers a refresh against the server list.
     */
    public final void loadSkuDetails() {
        disposables.add(
                ImageBindingAdapter.subscribeNextAndError(Observable.just((Object) "cache_key_bsi")
                                .map(new Function() {
                                    @Override
                                    public Object apply(Object key) throws Exception {
                                        return loadCachedSkuItems();
                                    }
                                }),
                        new Consumer() {
                            @Override
                            public void accept(Object result) throws Exception {
                                Map<Integer, Map<String, SkuItem>> data = (Map<Integer, Map<String, SkuItem>>) result;
                                if (!data.isEmpty()) {
                                    skuItemsByGroup.clear();
                                    skuItemsByGroup.putAll(data);
                                    refreshSkuItems(PurchaseManager.this);
                                }
                            }
                        },
                        new NoOpErrorConsumer()));

        // Without a server sku list, main info is loaded, and only a response with status 1
        // refreshes items and queries store details. The cache path above does not wait for this.
        if (getIabSkusByPlacement().isEmpty()) {
            SessionManager.getInstance().loadMainInfo(new ValueCallback2() {
                                                          @Override
                                                          public void onValue(Object value) {
                                                              VCProto.MainInfoResponse mainInfoResponse = (VCProto.MainInfoResponse) value;
                                                              if (mainInfoResponse != null && mainInfoResponse.status == 1) {
                                                                  refreshSkuItems(PurchaseManager.this);
                                                                  querySkuDetails(PurchaseManager.this);
                                                              }
                                                          }
                                                      }
            );
        }
    }

    /**
     * Each group keeps items that are active or have a purchase record. Every kept item gets
     * setPurchase, which may be null and so clears an old purchase. An item that is inactive and
     * has no purchase record is left out. Empty groups are still published as empty lists, so the
     * callback sees every group key.
     */
    public final void publishSkuItems() {
        Map<Integer, List<SkuItem>> skuGroups = new HashMap<Integer, List<SkuItem>>();
        for (Integer key : skuItemsByGroup.keySet()) {
            List<SkuItem> skuList = new ArrayList<SkuItem>();
            Map<String, SkuItem> items = skuItemsByGroup.get(key);
            if (items != null) {
                for (SkuItem item : items.values()) {
                    Purchase purchase = purchaseRecords.get(item.getProductId());
                    if (item.isActive() || purchase != null) {
                        item.setPurchase(purchase);
                        skuList.add(item);
                    }
                }
            }
            if (!skuList.isEmpty()) {
                // Sorted by SkuComparator, so the lowest priority value comes first in each list.
                Collections.sort(skuList, new SkuComparator());
            }
            skuGroups.put(key, skuList);
        }
        channel.onSkusLoaded(skuGroups);
    }

    /**
     * An empty map changes nothing and publishes nothing. Records are stored even before items
     * exist, and publishing waits until at least one group is present.
     */
    public final void putPurchaseRecords(Map<String, Purchase> purchases) {
        if (purchases.isEmpty()) {
            return;
        }

        purchaseRecords.putAll(purchases);
        if (skuItemsByGroup.isEmpty()) {
            return;
        }

        publishSkuItems();
    }

    /**
     * Groups main-info skus by the scene their placement maps to. A later sku with the same id in
     * the same scene replaces the earlier one. For example, placements 1, 1 and 2 give two scene
     * entries of two and one skus, assuming both values are in the map. Missing main info or an
     * empty sku array gives an empty map.
     */
    public final Map<PaymentScene, Map<String, VCProto.IabSku>> getIabSkusByPlacement() {
        Map<PaymentScene, Map<String, VCProto.IabSku>> result
                = new HashMap<PaymentScene, Map<String, VCProto.IabSku>>();
        SessionManager session = SessionManager.getInstance();
        VCProto.MainInfoResponse mainInfo = session.getMainInfo();
        if (mainInfo == null) {
            return result;
        }

        VCProto.IabSku[] iabSkus = mainInfo.iabSkus;
        if (iabSkus == null || iabSkus.length <= 0) {
            return result;
        }

        for (VCProto.IabSku iabSku: iabSkus) {
            int placement = iabSku.placement;
            PaymentScene scene = PaymentScene.map.get(placement);
            Map<String, VCProto.IabSku> items = result.get(scene);
            if (items == null) {
                items = new HashMap<String, VCProto.IabSku>();
            }
            items.put(iabSku.sku, iabSku);
            result.put(scene, items);
        }

        return result;
    }

    /**
     * Flattens every scene, including the null-scene group, into one map keyed by sku id; this is
     * the set that querySkuDetails and handlePurchaseRecords accept.
     */
    public final Map<String, VCProto.IabSku> getIabSkus() {
        Map<String, VCProto.IabSku> skuMap = new HashMap<String, VCProto.IabSku>();
        Map<PaymentScene, Map<String, VCProto.IabSku>> skuGroups = getIabSkusByPlacement();
        if (!skuGroups.isEmpty()) {
            for (Map<String, VCProto.IabSku> skuItem : skuGroups.values()) {
                skuMap.putAll(skuItem);
            }
        }
        return skuMap;
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Without third-party payment, the Play connection starts directly. With it, payment channels
     * are fetched for the configured currency first. A successful fetch whose current channel is
     * not the Play one publishes that channel's skus instead. Any other outcome falls back to Play
     * Billing. autoRevert stays false until release sets it back.
     */
    public void connectBilling() {
        if (!MultiPaymentManager.getInstance().isThirdPartyPaymentEnabled()) {
            billingManager.startConnection();
            loadSkuDetails();
        } else {
            PrePaymentManager manager = prePaymentManager;
            manager.callback = success -> {
                if (success && !prePaymentManager.isGooglePayment()) {
                    channel.onSkusLoaded(prePaymentManager.currentChannel.getSkuMap());
                } else {
                    billingManager.startConnection();
                    loadSkuDetails();
                }
            };
            if (manager.paymentChannelManager == null) {
                manager.paymentChannelManager = PaymentChannelManager.getInstance();
            }
            manager.paymentChannelManager.addListener(manager.channelsCallback);
            manager.paymentChannelManager.fetchPaymentChannels(AppConfig.getInstance().getString("gp_currency"));
        }
        HuntingRequester.INSTANCE.autoRevert = false;
    }

    public void release() {
        // The billing teardown is wrapped so that an exception there still lets the prepayment,
        // dialog, subscription and state cleanup below run.
        try {
            currentSku = null;
            if (billingManager != null) {
                billingManager.dispose();
                billingManager.listener = null;
                billingManager.purchaseListener = null;
                billingManager.resultListener = null;
                billingManager.skuListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (prePaymentManager != null) {
            prePaymentManager.release();
        }

        if (loadingDialog != null) {
            loadingDialog.destroy();
            loadingDialog = null;
        }
        Utils.disposeAll(disposables);
        purchaseRecords.clear();
        skuItemsByGroup.clear();
        HuntingRequester.INSTANCE.autoRevert = true;
    }

    /**
     * Does nothing for a null sku or an empty product id. With third-party payment, the prepayment
     * manager is configured and its channels reloaded. More than one handler shows the channel
     * picker on the FragmentManager from setRouteInfo, and a single non-Play channel buys
     * directly. Every other case uses the Play flow.
     */
    public void startPurchase(Activity activity, SkuItem sku) {
        boolean canPurchase = sku != null && !TextUtils.isEmpty(sku.getProductId());
        if (canPurchase) {
            if (MultiPaymentManager.getInstance().isThirdPartyPaymentEnabled()) {
                currentSku = sku;
                prePaymentManager.skuItem = sku;
                // The prepayment manager's channelCode carries source and its channelName carries
                // targetJid; setTargetJid keeps the latter updated.
                prePaymentManager.channelCode = source;
                prePaymentManager.channelName = targetJid;
                prePaymentManager.extras = extras;
                prePaymentManager.skuItem = sku;
                prePaymentManager.loadSecondChannels();
                boolean multiChannelAvailable =
                        prePaymentManager.channelHandlers.size() > 1;
                if (multiChannelAvailable) {
                    PaymentSelectFragment.newInstance(prePaymentManager.paymentSession, false,
                            prePaymentManager.channelCode)
                            .show(prePaymentManager.paymentChannel, "SelectedPTMFragment");
                } else if (prePaymentManager.currentChannel != null &&
                        !prePaymentManager.isGooglePayment()) {
                    prePaymentManager.currentChannel.setSource(source);
                    prePaymentManager.currentChannel.setExtras(extras);
                    prePaymentManager.currentChannel.purchase(sku, null);
                } else {
                    startPurchaseFlow(activity, sku, null);
                }
            } else {
                startPurchaseFlow(activity, sku, null);
            }
        }
    }

    /**
     * Keeps the field, the prepayment manager's channelName and the extras bundle in step.
     */
    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
        if (prePaymentManager != null) {
            prePaymentManager.channelName = targetJid;
        }
        extras.putString("target_jid", targetJid);
    }

    /**
     * Makes the same branch choice as startPurchase without buying. It returns true only when
     * third-party payment is on, at most one handler is loaded and the current channel is not the
     * Play one. It also sets the prepayment sku and reloads channels as a side effect.
     */
    public boolean isPrePaymentRequired(SkuItem sku) {
        if (MultiPaymentManager.getInstance().isThirdPartyPaymentEnabled()) {
            prePaymentManager.skuItem = sku;
            prePaymentManager.loadSecondChannels();
            boolean multiChannelAvailable =
                    prePaymentManager.channelHandlers.size() > 1;
            if (multiChannelAvailable) {
                return false;
            } else if (prePaymentManager.currentChannel != null &&
                    !prePaymentManager.isGooglePayment()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets currentSku so that queryCallback can log price and currency, then logs a click event.
     * If the client is not ready, the sku goes to channel.purchaseItem. Otherwise the loader is
     * shown and a billing flow is launched for the sku's type. A null sku or empty id is reported
     * as an inventory result with code 6.
     */
    public void startPurchaseFlow(Activity activity, SkuItem sku, ArrayList<String> skuList) {
        currentSku = sku;
        boolean ready = billingManager.isReady();
        String source = this.source;
        String targetJid = this.targetJid;
        String cls = context.getClass().getSimpleName();
        Map<String, String> bundle = EventTracker.createEventParams();
        if (sku != null) {
            bundle.put("type", sku.getType().key);
            bundle.put("sku", sku.getProductId());
            bundle.put("name", sku.getTitle());
        } else {
            bundle.put("sku", "empty_sku");
        }

        // Old skus are joined with ";", for example ["a", "b"] becomes "a;b"; a null or empty list
        // adds no old_skus entry.
        if (skuList != null && !skuList.isEmpty()) {
            StringBuilder skuJoin = new StringBuilder();
            for (int idx = 0; idx < skuList.size(); ++idx) {
                skuJoin.append(skuList.get(idx));
                if (idx != skuList.size() - 1) {
                    skuJoin.append(";");
                }
            }
            bundle.put("old_skus", skuJoin.toString());
        }

        bundle.put("source", source);
        bundle.put("is_ready", String.valueOf(ready));
        bundle.put("targetJid", EventTracker.nullToEmpty(targetJid));
        bundle.put("activityName", EventTracker.nullToEmpty(cls));
        EventTracker.sendEvent("event_billing_click", bundle);
        if (sku != null && !TextUtils.isEmpty(sku.getProductId())) {
            if (!billingManager.isReady()) {
                channel.purchaseItem(sku);
            } else {
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(context);
                }
                loadingDialog.show(false);
                if (sku.getType() == ProductType.INAPP) {
                    BillingManager manager = billingManager;
                    String productId = sku.getProductId();
                    manager.validateContext(activity, "invalid context to purchase sku.");
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setType(ProductType.INAPP.key);
                    builder.setSku(productId);
                    BillingFlowParams params = builder.build();
                    manager.onLaunchResult(manager.billingClient.launchBillingFlow(activity, params));
                } else if (sku.getType() == ProductType.SUBS) {
                    // A non-empty old-sku list turns a subscription into an upgrade, and only its
                    // first entry is passed as the old sku.
                    if (skuList != null && !skuList.isEmpty()) {
                        BillingManager manager = billingManager;
                        String productId = sku.getProductId();
                        manager.validateContext(activity, "invalid context to upgrade sku.");
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setType(ProductType.SUBS.key);
                        if (skuList.size() > 0) {
                            builder.setOldSku(skuList.get(0));
                        }
                        builder.setSku(productId);
                        BillingFlowParams params = builder.build();
                        manager.onLaunchResult(manager.billingClient.launchBillingFlow(activity, params));
                    } else {
                        BillingManager manager = billingManager;
                        String productId = sku.getProductId();
                        manager.validateContext(activity, "invalid context to subscribe sku.");
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setType(ProductType.SUBS.key);
                        builder.setSku(productId);
                        BillingFlowParams params = builder.build();
                        manager.onLaunchResult(manager.billingClient.launchBillingFlow(activity, params));
                    }
                }
            }
        } else {
            // The library's generic error code 6 tells the channel that nothing was launched.
            channel.queryInventory(new Holder<Map<String, Purchase>>(6));
        }
    }

    /**
     * Reads owned in-app purchases and verifies them with the given showError and
     * recordPurchaseEvent false. Owned subscriptions are only stored for a paid account, but
     * verified like in-app ones otherwise.
     */
    public static void checkPurchases(PurchaseManager manager, boolean callback) {
        Map<String, Purchase> list = manager.billingManager.queryPurchases(ProductType.INAPP.key);
        manager.handlePurchaseRecords(list, callback, false);
        if (SessionManager.getInstance().isPaid()) {
            list = manager.billingManager.queryPurchases(ProductType.SUBS.key);
            manager.putPurchaseRecords(list);
        } else {
            list = manager.billingManager.queryPurchases(ProductType.SUBS.key);
            manager.handlePurchaseRecords(list, callback, false);
        }
    }

    /**
     * The channel route needs main info with tpSubscribeEnable set and sight unset; otherwise the
     * sku goes straight to the Play flow. PtmSelectCallback receives the sub-channel response on
     * either path.
     */
    public void launchSubscription(final FragmentActivity activity, final SkuItem sku, final String source) {
        SessionManager session = SessionManager.getInstance();
        boolean multiSubEnabled = session.getMainInfo() != null &&
                session.getMainInfo().tpSubscribeEnable &&
                !session.getMainInfo().sight;
        if (multiSubEnabled) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(context);
            }
            loadingDialog.show(false);
            final PaymentChannelManager channelManager = PaymentChannelManager.getInstance();
            final ApiCallback callback = new PtmSelectCallback(this, activity, source, sku);
            // reload when the cached response is older than ten minutes or missing/failed
            boolean needReload = true;
            // Math.abs on the elapsed-time difference keeps an age of under ten minutes on either
            // side of lastFetchTime counting as fresh.
            if (Math.abs(SystemClock.elapsedRealtime() - channelManager.lastFetchTime) < TimeUnit.MINUTES.toMillis(10L)) {
                VCProto.SubChannelResponse cached = channelManager.subChannelResponse;
                if (cached != null && cached.status != -1) {
                    needReload = false;
                }
            }
            if (needReload) {
                RequestParams params = new RequestParams();
                params.put("sim_info", channelManager.getSimInfos());
                params.put("currency", "");
                disposables.add(ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestThirdSub(params),
                        response -> channelManager.onSubChannelResponse(callback, response),
                        error -> PaymentChannelManager.onSubChannelError(callback, error)));
            } else {
                // A fresh cached response is delivered synchronously, without a network round
                // trip.
                callback.onSuccess( channelManager.subChannelResponse);
            }
        } else {
            startPurchaseFlow(activity, sku, null);
        }
    }

    /**
     * Stores the records, then starts one server verification for each record whose sku is in the
     * server list. A one-element array counts them so that the anonymous callback can change it.
     * For example, two matching records set the count to 2; the first response lowers it to 1 and
     * only the second reports to the channel. If no record matches, loading ends at once.
     */
    public final void handlePurchaseRecords(Map<String, Purchase> records,
                                       final boolean showError,
                                       final boolean recordPurchaseEvent) {
        if (records == null || records.size() <= 0) {
            return;
        }

        final Map<String, VCProto.IabSku> skusDetails = getIabSkus();
        final int[] verifyPurchaseEventsCount = new int[] {0};
        // Storing first means published items already carry their purchases while verification is
        // running.
        putPurchaseRecords(records);
        VCProto.MainInfoResponse main = SessionManager.getInstance().getMainInfo();
        final boolean shouldLogBillingEvent = main != null && main.logPurchaseVerify;
        boolean hasPendingVerify = false;
        for (final Purchase record: records.values()) {
            String skuName = record.getSku();
            final VCProto.IabSku sku = skusDetails.get(skuName);
            if (sku == null) {
                continue;
            }
            final Map extras = Utils.buildPurchaseParams(record);
            // Revenue is logged at update time only when logPurchaseVerify is off and the caller
            // asked for it. When that flag is on, revenue is logged after a successful verify
            // instead.
            if (!shouldLogBillingEvent && recordPurchaseEvent) {
                Map<String, SkuItem> allSkuItems = getAllSkuItems();
                SkuItem skuItem = allSkuItems.get(sku.sku);
                if (skuItem != null) {
                    // A non-positive discount counts as 1; for example, 2,000,000 micros with
                    // discount 0.8 passes 1,600,000 micros to convertMicrosToUnit.
                    float discount = sku.logPurchasediscount > 0 ? sku.logPurchasediscount : 1;
                    EventTracker.logPurchaseRevenue(Utils.convertMicrosToUnit((long)
                            (skuItem.getPriceMicros() * discount)), skuItem.getCurrency(), extras);
                }
            }
            verifyPurchaseEventsCount[0] += 1;
            final boolean subscribeEnable = shouldLogBillingEvent;
            Disposable disposable = AppContext.verifyPurchase(record.getSku(),
                    record.getPurchaseToken(),
                    sku.type,
                    context.getClass().getSimpleName(),
                    targetJid,
                    sessionId,
                    channelName,
                    new ValueCallback2() {

                        @Override
                        public void onValue(Object value) {
                            VCProto.IABVerifyResponse response = (VCProto.IABVerifyResponse) value;
                            String item = null;
                            String mediaSource = null;
                            if (IabVerifyHelper.isVerifySuccess(response)) {
                                SessionManager.getInstance().setAccountInfo(response.accountInfo);
                                // Only in-app products are consumed, and only after a successful
                                // verify; the consume result comes back through consumeCallback.
                                if (TextUtils.equals(sku.type, ProductType.INAPP.key)) {
                                    // consume the product after verified
                                    billingManager.consumePurchase(record);
                                }
                                SkuItem skuItem = PurchaseManager.this.getAllSkuItems().get(sku.sku);
                                // The purchase event and the verify-time revenue need both a
                                // listed item and an owner type equal to AppConstants.STATE_THREE.
                                if (skuItem != null && response.ownerType == AppConstants.STATE_THREE) {
                                    if (subscribeEnable) {
                                        float discount = sku.logPurchasediscount > 0 ? sku.logPurchasediscount : 1;
                                        EventTracker.logPurchaseRevenue(Utils.convertMicrosToUnit((long)
                                                (skuItem.getPriceMicros() * discount)), skuItem.getCurrency(), extras);
                                    }
                                    item = String.valueOf(Utils.convertMicrosToUnit(skuItem.getPriceMicros()));
                                    mediaSource = skuItem.getCurrency();
                                    extras.put("extra_payment", "GOOGLE");
                                    extras.put("source", source);
                                    extras.put("sku", record.getSku());
                                    extras.put("extra_price_micros", item);
                                    extras.put("extra_currency", mediaSource);
                                    extras.put("targetJid",
                                            TextUtils.isEmpty(targetJid) ? "" : targetJid);
                                    extras.put("activityName",
                                            context != null ? context.getClass().getSimpleName() : "");

                                    extras.put("story_id", storyId);
                                    extras.put("step", step);
                                    extras.put("target_jid", targetJid);
                                    EventTracker.sendEvent("event_purchase", extras);
                                }
                            }

                            // Decremented for failed verifies too, so one failure cannot leave the
                            // loader waiting forever.
                            verifyPurchaseEventsCount[0] -= 1;
                            if (verifyPurchaseEventsCount[0] == 0) {
                                // Only the last response to arrive is passed on, together with the
                                // showError flag and the product type parsed from the sku type in
                                // upper case.
                                channel.handleVerifyResult(response,
                                        showError,
                                        ProductType.valueOf(sku.type.toUpperCase(Locale.US)),
                                        record);
                                channel.setLoading(false);
                                String skuId = sku.sku;
                                // With luck draws disabled, the loader is hidden at once;
                                // otherwise it stays until LuckDrawManager answers through
                                // onPaymentChanged.
                                if (SessionManager.isLuckDrawDisabled()) {
                                    mainHandler.post(() -> PurchaseManager.this.hideLoading());
                                } else {
                                    LuckDrawManager.getInstance().checkSku(skuId,
                                            changed -> PurchaseManager.this.onPaymentChanged(changed));
                                }
                            }
                            EventTracker.logBillingVerify(record,
                                    response,
                                    source,
                                    item,
                                    mediaSource,
                                    targetJid,
                                    context.getClass().getSimpleName(),
                                    storyId,
                                    step);
                        }
                    }
            );

            if (disposable != null) {
                disposables.add(disposable);
            }
            hasPendingVerify = true;
        }

        // Loading is set before any answer is counted, so a verify that answers synchronously can
        // clear it again below.
        if (hasPendingVerify) {
            channel.setLoading(true);
        }

        // Also runs when verifications are still outstanding but have all answered synchronously;
        // with answers pending, the loader stays up.
        if (verifyPurchaseEventsCount[0] == 0) {
            channel.setLoading(false);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Always hides the loader on the main looper; only a positive answer opens LuckDrawActivity
     * with the "change" mode and the current source.
     */
    public void onPaymentChanged(final boolean success) {
        mainHandler.post(this::hideLoading);
        if (success) {
            LuckDrawActivity.start(App.instance, "change", source, 0);
        }
    }

    /**
     * Also written into extras so that the fallback payment UI and prepayment channels get the
     * same source.
     */
    public void setSource(String source) {
        this.source = source;
        extras.putString("source", source);
    }

    /**
     * The prepayment manager uses this FragmentManager to show the channel picker in
     * startPurchase, so set it before buying.
     */
    public void setRouteInfo(FragmentManager routeInfo) {
        this.routeInfo = routeInfo;
        prePaymentManager.paymentChannel = routeInfo;
    }

    /**
     * Both values are sent with purchase and verify events, and they are mirrored into extras
     * under story_id and step.
     */
    public void setStoryInfo(String storyId, String step) {
        this.storyId = storyId;
        this.step = step;
        extras.putString("step", step);
        extras.putString("story_id", storyId);
    }
}
