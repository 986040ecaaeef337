/*
 * Drives a purchase from a chosen SKU to a payment channel. The constructor builds one template
 * handler per supported channel type and starts fetching the server's channel list. startPurchase
 * then falls back to Google Pay, waits on resultSubject while the list is fetched, launches a
 * single matching channel directly, or shows a selection fragment holding per-purchase clones.
 * PaymentCallback ties the fetch back to this class by emitting on resultSubject or dismissing the
 * loader. destroy detaches every handler, cancels pending repository requests, closes the loader
 * and completes resultSubject.
 */
package app.activitypage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.intent.ChannelOption;
import com.live.videochat.module.billing.ui.intent.PaymentSelectFragment;
import com.live.videochat.ui.widgets.LoadingDialog;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.account.SessionManager;
import app.billing.BillingCallback;
import app.billing.placement.TrackingEvent;
import app.billing.sku.SkuType;
import app.billing.store.PaymentChannelManager;
import app.config.AppConfig;
import app.dispatch.SyncTask;
import app.analytics3.EventTracker;
import app.callbacks.RxTaskDispatcher;
import app.intent.InstalledAppReporter;
import app.payment2.BasePaymentChannel;
import app.payment2.BrowserPaymentHandler;
import app.payment2.GooglePayPayment;
import app.payment2.IntentChannel;
import app.payment2.WebViewPaymentHandler;
import app.task.TaskResultHandler;

import disposal.DisposeHelper;
import io.reactivex.disposables.Disposable;
import app.callback2.EmptyAction;
import app.message.MathUtils;
import operators.ChainedObservable;
import operators.Subscriber;
import reactive.ApiCall;
import mainthread.SchedulerProvider;
import subjects.EventSubject;

public final class PaymentManager implements DialogMarker, BillingCallback {
    public Context context;
    public PaymentChannelManager channelRepository;
    public PaymentListener listener;
    public LoadingDialog progressDialog;
    public FragmentManager fragmentManager;
    public SkuItem selectedSku;
    /**
     * Template handlers keyed by channel type string; startPurchase clones them per purchase, and
     * channel types in a server response with no key here are skipped.
     */
    public final ArrayMap handlers = new ArrayMap<>();
    /**
     * Clones handed out by startPurchase, kept so destroy can detach them along with the
     * templates.
     */
    public final ArrayList activeHandlers = new ArrayList<>();
    /**
     * Disposables for pending waits on resultSubject; dismissDialog disposes and clears them.
     */
    public final ArrayList subscriptions = new ArrayList<>();
    /**
     * Completed by destroy, after which PaymentCallback treats a late channel response as unwanted
     * and only dismisses the loader.
     */
    public final EventSubject<PaymentResult> resultSubject = new EventSubject<>();

    public static final class PaymentResult {
        /**
         * Stays 0 unless set; PaymentCallback sets it to 1 when a channel fetch finishes.
         */
        public int state = 0;
        public SkuItem sku = null;
    }

    public PaymentManager(final Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.fragmentManager = builder.fragmentManager;
        // Google Pay is the only handler constructed with the PaymentListener.
        GooglePayPayment googlePayPayment = new GooglePayPayment(this.context, this, this.listener, this);
        // Builder extras are copied into each handler before it is stored, so tracking parameters
        // set on the builder go with every channel.
        applyExtras(googlePayPayment, builder);
        this.handlers.put("GOOGLEPAY", googlePayPayment);
        BrowserPaymentHandler browserPaymentHandler = new BrowserPaymentHandler(this.context, this);
        applyExtras(browserPaymentHandler, builder);
        this.handlers.put("BROWSER", browserPaymentHandler);
        IntentChannel intentChannel = new IntentChannel(this.context, this);
        applyExtras(intentChannel, builder);
        this.handlers.put("INTENT", intentChannel);
        WebViewPaymentHandler webViewPaymentHandler = new WebViewPaymentHandler(this.context, this);
        applyExtras(webViewPaymentHandler, builder);
        this.handlers.put("WEBVIEW", webViewPaymentHandler);
        for (String channelType : (Set<String>) this.handlers.keySet()) {
            BasePaymentChannel basePaymentChannel = (BasePaymentChannel) this.handlers.get(channelType);
            if (basePaymentChannel != null) {
                basePaymentChannel.onDestroy();
            }
        }
        PaymentChannelManager paymentChannelManager = PaymentChannelManager.getInstance();
        this.channelRepository = paymentChannelManager;
        // Starts a channel fetch for the configured currency right away, so the list may already
        // be cached when startPurchase runs.
        paymentChannelManager.fetchPaymentChannelsFor(AppConfig.getInstance().getStringOrDefault("gp_currency"));
        this.resultSubject.subscribeOn(SchedulerProvider.getInstance()).observeOn(SchedulerProvider.getInstance());
    }

    /**
     * A null builder.extras leaves the handler's extras as they were.
     */
    public void applyExtras(BasePaymentChannel basePaymentChannel, Builder builder) {
        TrackingEvent trackingEvent = builder.extras;
        if (trackingEvent != null) {
            basePaymentChannel.extras.putAll(trackingEvent.params);
        }
    }

    /**
     * Status 1 is the only accepted status; a missing cached response counts as invalid too.
     */
    public boolean isChannelResponseInvalid() {
        VCProto.PaymentChannelsV2Response paymentChannelsV2Response = this.channelRepository.cachedResponse;
        return paymentChannelsV2Response == null || paymentChannelsV2Response.status != 1;
    }

    /**
     * The toast needs a live Activity: after destroy the context is null, the instanceof test
     * fails, and only the tracking event is sent.
     */
    public void reportError(String error, String detail) {
        EventTracker.reportPaymentChannelShowFailed(error, detail);
        Context context = this.context;
        if ((context instanceof Activity) && UIHelper.isValidActivity(context)) {
            UIHelper.showToast(this.context.getResources().getString(R.string.payment_unavailable));
        }
    }

    /**
     * Fallback path. The reason in source is sent with the launch event, so each fallback cause can
     * be told apart.
     */
    public void startGooglePay(SkuItem skuItem, String source) {
        // Uses the template handler itself rather than a clone, and reports the launch only after
        // pay returns.
        BasePaymentChannel basePaymentChannel = (BasePaymentChannel) this.handlers.get("GOOGLEPAY");
        if (basePaymentChannel != null) {
            basePaymentChannel.pay(this.context, skuItem, null);
            EventTracker.reportDirectLaunchPayment(skuItem.getProductId(), basePaymentChannel.extras, source);
        } else {
            reportError("googlePay not found", null);
        }
    }

    /**
     * Disposing first drops the pending wait on resultSubject before the loader goes; clearing
     * progressDialog makes the next invalid-channel purchase build a fresh one.
     */
    public void dismissDialog() {
        disposeSubscriptions();
        LoadingDialog loadingDialog = this.progressDialog;
        if (loadingDialog != null) {
            try {
                Dialog dialog = loadingDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    loadingDialog.dialog.dismiss();
                }
            } catch (Exception e) {
                // the dialog's window may already be gone
            }
        }
        this.progressDialog = null;
    }

    public void disposeSubscriptions() {
        for (Disposable disposable : (ArrayList<Disposable>) this.subscriptions) {
            disposable.dispose();
        }
        // Cleared after disposing so a later dismissDialog does not dispose the same subscriptions
        // again.
        this.subscriptions.clear();
    }

    /**
     * Detaches both the template handlers and every clone handed out, cancels the repository's
     * pending channel and installed-app requests, and closes the loader.
     */
    public void destroy() {
        for (String channelType : (Set<String>) this.handlers.keySet()) {
            BasePaymentChannel basePaymentChannel = (BasePaymentChannel) this.handlers.get(channelType);
            if (basePaymentChannel != null) {
                basePaymentChannel.detach();
            }
        }
        Iterator it = this.activeHandlers.iterator();
        while (it.hasNext()) {
            ((BasePaymentChannel) it.next()).detach();
        }
        this.context = null;
        PaymentChannelManager paymentChannelManager = this.channelRepository;
        Disposable pendingRequest = paymentChannelManager.channelRequest;
        if (pendingRequest != null) {
            DisposeHelper.dispose(pendingRequest);
            // Each request field is nulled after disposal so it is not disposed a second time.
            paymentChannelManager.channelRequest = null;
        }
        Disposable installedAppsRequest = paymentChannelManager.installedAppsRequest;
        if (installedAppsRequest != null) {
            DisposeHelper.dispose(installedAppsRequest);
            paymentChannelManager.installedAppsRequest = null;
        }
        dismissDialog();
        // Completing last means a channel response that arrives after destroy finds hasComplete
        // true in PaymentCallback.
        this.resultSubject.onComplete();
    }

    /**
     * Forwards resume to the template handlers only; clones in activeHandlers are not resumed
     * here.
     */
    public void resumeHandlers() {
        for (String channelType : (Set<String>) this.handlers.keySet()) {
            BasePaymentChannel basePaymentChannel = (BasePaymentChannel) this.handlers.get(channelType);
            if (basePaymentChannel != null) {
                basePaymentChannel.onResume();
            }
        }
    }

    /**
     * The channel type maps to 0 for GOOGLEPAY, 1 BROWSER, 2 INTENT, 3 WEBVIEW and -1 otherwise,
     * and only 0 matters, picking the Google icon over the placeholder. The reward is the pay
     * info's count above the SKU's own: 120 against a 100-count SKU gives 20. With a null payInfo,
     * as startPurchase passes for Google Pay, rewardCoins keeps its default. startPurchase passes
     * the clone's hashCode as priority.
     */
    public ChannelOption createChannelItem(VCProto.PayInfo payInfo, VCProto.PaymentChannel paymentChannel, SkuItem skuItem, int priority) {
        ChannelOption channelOption = new ChannelOption();
        String channelType = paymentChannel.channelType;
        int c;
        switch (channelType) {
            case "INTENT":
                c = 2;
                break;
            case "GOOGLEPAY":
                c = 0;
                break;
            case "BROWSER":
                c = 1;
                break;
            case "WEBVIEW":
                c = 3;
                break;
            default:
                c = -1;
                break;
        }
        channelOption.position = c != 0 ? R.drawable.ic_payment_placeholder : R.drawable.google_icon;
        channelOption.channelName = paymentChannel.icon;
        if (payInfo != null) {
            channelOption.rewardCoins = payInfo.counts - skuItem.getCounts();
        }
        channelOption.priority = priority;
        return channelOption;
    }

    public void startPurchase(SkuItem skuItem) {
        this.selectedSku = skuItem;
        boolean channelsEnabled = false;
        // Each SKU type has its own server switch in the main info; a missing main info response
        // turns third-party channels off.
        if (skuItem.getType() == SkuType.INAPP) {
            VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().mainInfo;
            channelsEnabled = mainInfoResponse != null && mainInfoResponse.thirdPartyPayment;
        } else if (skuItem.getType() == SkuType.SUBS) {
            VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().mainInfo;
            channelsEnabled = mainInfoResponse != null && mainInfoResponse.tpSubscribeEnable;
        } else {
            // An unknown type leaves channelsEnabled false, so it also ends in the Google Pay
            // fallback below.
            EventTracker.reportPaymentChannelShowFailed("SkuEnable Error", MathUtils.builder("unknown skutype:").append(skuItem.getType()).toString());
        }
        if (!channelsEnabled) {
            EventTracker.reportPaymentChannelShowFailed("channel disabled", skuItem.getProductId());
            startGooglePay(skuItem, "channel disabled");
            return;
        }
        if (isChannelResponseInvalid()) {
            // no usable channel list yet: show a loader, fetch the channels and retry once they arrive
            EventTracker.reportPaymentChannelShowFailed("invalidPaymentChannel", null);
            if (this.progressDialog == null) {
                LoadingDialog loadingDialog = new LoadingDialog(this.context);
                this.progressDialog = loadingDialog;
                DialogCancelListener dialogCancelListener = new DialogCancelListener(this);
                Dialog dialog = loadingDialog.dialog;
                if (dialog != null) {
                    dialog.setOnCancelListener(dialogCancelListener);
                }
            }
            this.progressDialog.setCancelable(true);
            // The wait is stored in subscriptions so dismissDialog can drop it; the fetch callback
            // below wakes it by emitting on resultSubject.
            TaskResultHandler taskResultHandler = new TaskResultHandler(this, skuItem, 1);
            ArrayList arrayList = this.subscriptions;
            EventSubject<PaymentResult> eventSubject = this.resultSubject;
            io.reactivex.Observable observeOn = new ChainedObservable<>(eventSubject, SyncTask.TASK_11).observeOn(SchedulerProvider.getInstance());
            arrayList.add(new Subscriber(observeOn).subscribe(taskResultHandler, RxTaskDispatcher.TYPE_10, EmptyAction.INSTANCE));
            // Kind 0 makes PaymentCallback push a state 1 PaymentResult carrying this skuItem.
            this.channelRepository.fetchPaymentChannels(AppConfig.getInstance().getStringOrDefault("gp_currency"), new PaymentCallback(this, skuItem, 0));
            return;
        }
        ArrayList<BasePaymentChannel> availableChannels = new ArrayList<>();
        VCProto.PaymentChannelsV2Response paymentChannelsV2Response = this.channelRepository.cachedResponse;
        if (!isChannelResponseInvalid()) {
            // Channels keep server order. GOOGLEPAY is added with no further check; any other
            // channel needs a pay info whose sku equals the product id, and only the first match
            // is used. A response of GOOGLEPAY, INTENT with a matching pay info and BROWSER
            // without one yields two clones.
            for (VCProto.PaymentChannel paymentChannel : paymentChannelsV2Response.channels) {
                BasePaymentChannel basePaymentChannel = (BasePaymentChannel) this.handlers.get(paymentChannel.channelType);
                if (basePaymentChannel != null) {
                    // Each purchase works on a clone, so channelCallback and paymentChannel are
                    // set per purchase without touching the templates in handlers.
                    BasePaymentChannel clone = basePaymentChannel.clone();
                    if (TextUtils.equals(clone.getChannelType(), "GOOGLEPAY")) {
                        clone.channelCallback = createChannelItem(null, paymentChannel, skuItem, clone.hashCode());
                        clone.setPaymentChannel(paymentChannel);
                        availableChannels.add(clone);
                        this.activeHandlers.add(clone);
                    } else {
                        VCProto.PayInfo[] payInfos = paymentChannel.payInfos;
                        if (payInfos != null) {
                            for (VCProto.PayInfo payInfo : payInfos) {
                                if (TextUtils.equals(payInfo.sku, skuItem.getProductId())) {
                                    clone.channelCallback = createChannelItem(payInfo, paymentChannel, skuItem, clone.hashCode());
                                    clone.setPaymentChannel(paymentChannel);
                                    availableChannels.add(clone);
                                    this.activeHandlers.add(clone);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // drop channels whose target apps are not installed
            Iterator it = availableChannels.iterator();
            while (it.hasNext()) {
                BasePaymentChannel channel = (BasePaymentChannel) it.next();
                if (channel != null) {
                    VCProto.PaymentChannel channelConfig = channel.paymentChannel;
                    // Only channels flagged isDetectIntentConfigURI are checked; the rest stay in
                    // the list without a package check.
                    if (channelConfig != null && channelConfig.isDetectIntentConfigURI) {
                        List resolveChannelPackages = InstalledAppReporter.getSupportedPackages(App.instance, channelConfig, PaymentManager.class.getSimpleName());
                        if (resolveChannelPackages == null || resolveChannelPackages.isEmpty()) {
                            it.remove();
                        }
                    }
                }
            }
        }
        // Also reached when the server listed only channel types that have no handler here.
        if (availableChannels.isEmpty()) {
            startGooglePay(skuItem, "no availableChannels");
            return;
        }
        // a single channel is launched directly unless its display mode asks for the selection list
        boolean launchDirectly = false;
        // The list is non-empty here, so this means exactly one channel; displayMode 1 forces the
        // selection list even then, while any other value or a missing config launches it.
        if (availableChannels.size() <= 1) {
            VCProto.PaymentChannel channelConfig = availableChannels.get(0).paymentChannel;
            launchDirectly = channelConfig == null || channelConfig.displayMode != 1;
        }
        if (launchDirectly) {
            BasePaymentChannel channel = availableChannels.get(0);
            // The fragment manager is handed to the channel only on this direct path.
            channel.fragmentManager = this.fragmentManager;
            channel.pay(this.context, skuItem, null);
            EventTracker.reportDirectLaunchPayment(skuItem.getProductId(), channel.extras, "displaymode 0");
            return;
        }
        int i = PaymentSelectFragment.initialPosition;
        Bundle bundle = new Bundle();
        // With two or more channels, or one in displayMode 1, the user picks from a selection
        // fragment given the clones and the SKU.
        PaymentSelectFragment paymentSelectFragment = new PaymentSelectFragment();
        paymentSelectFragment.setArguments(bundle);
        paymentSelectFragment.channels = availableChannels;
        paymentSelectFragment.skuItem = skuItem;
        paymentSelectFragment.show(this.fragmentManager, PaymentSelectFragment.class.getSimpleName());
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are read once by the PaymentManager constructor, so they must be set before build();
     * extras are copied into the handlers then.
     */
    public static final class Builder {
        public FragmentManager fragmentManager;
        public PaymentListener listener;
        public Context context;
        public TrackingEvent extras;

        public Builder() {
        }

        public PaymentManager build() {
            return new PaymentManager(this);
        }
    }
}
