/*
 * Base for payment channels. Each instance holds a shared extras Bundle for events and requests,
 * the server channel config set through setPaymentChannel, and UI handles such as the loading
 * dialog and fragment manager, which detach releases. Subclasses supply the channel type and pay.
 * The helpers here pick and order installed apps from the config's intentConfig, build a
 * per-payment copy of extras, and send order and verify requests built from a Bundle.
 */
package app.payment2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.intent.ChannelOption;
import com.live.videochat.module.billing.util.Flagged;
import com.live.videochat.ui.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import request.RequestHelper;
import app.intent.InstalledAppReporter;
import app.intent.PaymentIntents;

import app.format.GiftHelper;

import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.disposables.Disposable;
import functions.ResultConsumer;

import app.activitypage.dialog.DialogMarker;
import app.activitypage.dialog.PaymentManager;

import app.callbacks.CallbackDispatcher;

public abstract class BasePaymentChannel {

    public final Context context;
    public ChannelOption channelCallback;
    /**
     * Base data copied into event and request Bundles. The constructor seeds channel_type and
     * setPaymentChannel overwrites it; getSource, getSourceType and getTargetJid read keys that
     * this class never writes.
     */
    public final Bundle extras = new Bundle();
    public final DialogMarker host;
    public VCProto.PaymentChannel paymentChannel;
    public LoadingDialog loadingDialog;
    /**
     * Written into each payment Bundle as launch_source; IntentChannel fills it only while it is
     * empty, so an earlier value wins.
     */
    public String launchSource = null;
    public FragmentManager fragmentManager;

    public BasePaymentChannel(Context context, DialogMarker host) {
        this.context = context;
        this.host = host;
        // getChannelType runs before any subclass constructor body, so overrides must not depend
        // on subclass fields; both subclasses here return literals.
        extras.putString("channel_type", getChannelType());
    }

    /**
     * Converts the Bundle with PaymentIntents.toRequestParams and passes the order call, the
     * lifecycle transformer and both handlers to RequestHelper.subscribe; the caller keeps the
     * returned Disposable.
     */
    public static Disposable requestPaymentOrder(Bundle extras, LifecycleTransformer tf, Object onSuccess, Object onError) {
        return RequestHelper.subscribe(ApiProvider.requestPaymentOrder(PaymentIntents.toRequestParams(extras)), tf, onSuccess, onError);
    }

    public static Disposable requestPaymentVerify(Bundle verifyData, Object onSuccess, Object onError) {
        return RequestHelper.subscribe(ApiProvider.requestPaymentVerify(PaymentIntents.toRequestParams(verifyData)), null, onSuccess, onError);
    }

    public final String getSource() {
        return extras.getString("source");
    }

    public final String getSourceType() {
        return extras.getString("source_type");
    }

    public final String getTargetJid() {
        return extras.getString("targetJid");
    }

    public abstract String getChannelType();

    /**
     * By default every SKU is rejected with the value "unknown"; IntentChannel overrides this to
     * check its backup channel.
     */
    public Flagged<String> validateSku(String productId) {
        return new Flagged<>(false, "unknown");
    }

    public void onResume() {}

    public abstract void onDestroy();

    /**
     * Exceptions from dismissing are swallowed so that the reference below is still cleared.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            try {
                Dialog dialog = loadingDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
        loadingDialog = null;
    }

    public void onClick(SkuItem item) {
    }

    public abstract void pay(Context context, SkuItem item, CallbackDispatcher callback);

    /**
     * Walks directApps in config order, not in the order of resolvableApps, and returns the first
     * one that is resolvable. For example, directApps [b, a] with resolvable [a, b] gives b.
     * Returns null when there is no config, no directApps or no match.
     */
    public final String findDirectApp(List<String> resolvableApps) {
        if (paymentChannel != null && paymentChannel.intentConfig != null) {
            String[] directApps = paymentChannel.intentConfig.directApps;
            if (directApps != null && directApps.length > 0) {
                for (String packageName : directApps) {
                    if (resolvableApps.contains(packageName)) {
                        return packageName;
                    }
                }
            }
        }
        return null;
    }

    public final boolean isValidItem(SkuItem item) {
        return item != null && !TextUtils.isEmpty(item.getProductId());
    }

    /**
     * Takes the packages InstalledAppReporter reports for this channel. Those named in
     * appOrderList come first, in that order, and the rest follow in their original order. For
     * example, resolvable [a, b, c] with appOrderList [c, x, a] gives [c, a, b]. Returns null when
     * nothing resolves or the config has no intentConfig.
     */
    public final List<String> getResolvableApps(Context context) {
        List<String> resolvableApps = InstalledAppReporter.getSupportedPackages(
                context, paymentChannel, getClass().getSimpleName());
        if (resolvableApps == null || resolvableApps.isEmpty()) return null;
        if (paymentChannel.intentConfig == null) {
            return null;
        }
        List<String> appOrderList = Arrays.asList(paymentChannel.intentConfig.appOrderList);
        ArrayList<String> finalList = new ArrayList<>();
        ArrayList<String> tempList = new ArrayList<>(resolvableApps);
        for (int i = 0; i < appOrderList.size(); i++) {
            String packageName = appOrderList.get(i);
            if (resolvableApps.contains(packageName)) {
                // A package repeated in appOrderList is added only once.
                if (!finalList.contains(packageName)) {
                    finalList.add(packageName);
                }
                // Removing it from the copy leaves only the unordered packages to append
                // afterwards.
                tempList.remove(packageName);
            }
        }
        finalList.addAll(tempList);
        return finalList;
    }

    public final String getNoAppDescription() {
        if (paymentChannel != null && paymentChannel.intentConfig != null && !TextUtils.isEmpty(paymentChannel.intentConfig.noAppDescription)) {
            return paymentChannel.intentConfig.noAppDescription;
        }
        return null;
    }

    /**
     * dismissLoading is called through any override, so GooglePayChannel's delegation also runs
     * here.
     */
    public void detach() {
        fragmentManager = null;
        dismissLoading();
    }

    /**
     * A null channel clears the field but leaves the extras keys as they were.
     */
    public final void setPaymentChannel(VCProto.PaymentChannel paymentChannel) {
        this.paymentChannel = paymentChannel;
        if (paymentChannel != null) {
            extras.putString("channel_type", paymentChannel.channelType);
            extras.putString("channel_name", paymentChannel.channelName);
        }
    }

    /**
     * host must be a PaymentManager, or the cast throws.
     */
    public final void showError(SkuItem skuItem, String error, String log) {
        ((PaymentManager) host).reportError(error, log);
    }

    /**
     * Works on a copy so that per-payment keys such as sku and package_name never enter the shared
     * extras. channel_type and channel_name are rewritten from the current config, and
     * launch_source may be null.
     */
    public final Bundle buildPaymentBundle(SkuItem skuItem, String packageName) {
        Bundle extras = new Bundle(this.extras);
        extras.putString("sku", skuItem.getProductId());
        extras.putString("currency", skuItem.getCurrency());
        extras.putString("price", skuItem.getPrice());
        extras.putString("package_name", packageName);
        extras.putFloat("extra_log_discount", skuItem.getLogPurchasediscount());
        extras.putString("launch_source", launchSource);
        if (paymentChannel != null) {
            extras.putString("channel_type", paymentChannel.channelType);
            extras.putString("channel_name", paymentChannel.channelName);
        }
        extras.putDouble("extra_price_micros", GiftHelper.microsToUnits(skuItem.getPriceMicros()));
        return extras;
    }

    @Override
    public BasePaymentChannel clone() {
        throw new UnsupportedOperationException();
    }
}
