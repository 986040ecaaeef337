/*
 * Pays by handing the order to an installed app. pay gets the ordered apps for this channel, then
 * either opens a configured direct app at once through startIntentPage or shows an app chooser
 * fragment with this channel as its handler. When no app is available, or the user clicks the
 * backup option, the SKU is checked against the first backup channel in the server config. If it
 * matches, the order is paid through a clone of the registered handler for that backup's type.
 */
package app.payment2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.intent.ChannelOption;
import com.live.videochat.module.billing.ui.intent.IntentPaymentActivity;
import com.live.videochat.module.billing.ui.intent.UpiAppChooserFragment;
import com.live.videochat.module.billing.util.Flagged;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics3.EventTracker;

import app.activitypage.dialog.DialogMarker;
import app.activitypage.dialog.PaymentManager;

import app.callbacks.CallbackDispatcher;

public final class IntentChannel extends BasePaymentChannel {

    public IntentChannel(Context context, DialogMarker host) {
        super(context, host);
    }

    @Override
    public final void detach() {
        super.detach();
    }

    @Override
    public final String getChannelType() {
        return "INTENT";
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Copies the config, extras and fragment manager into a fresh instance; launchSource and
     * channelCallback stay unset for fallbackToBackup to fill in.
     */
    @Override
    public final BasePaymentChannel clone() {
        BasePaymentChannel instance = new IntentChannel(context, host);
        instance.setPaymentChannel(paymentChannel);
        instance.extras.putAll(extras);
        instance.fragmentManager = fragmentManager;
        return instance;
    }

    @Override
    public final Flagged<String> validateSku(String skuName) {
        if (paymentChannel == null || paymentChannel.backUpChannels == null) {
            return new Flagged<>(false, "Payment Channel null");
        }
        final VCProto.PaymentChannel[] backup = paymentChannel.backUpChannels;
        if (backup.length < 1) {
            return new Flagged<>(false, "Backup Channel null or empty");
        }
        final VCProto.PaymentChannel channel = backup[0];

        if (channel == null) {
            return new Flagged<>(false, "Backup Channel item null");
        }
        if (TextUtils.isEmpty(channel.icon2)) {
            return new Flagged<>(false, "Backup Channel icon null");
        }
        if (channel.payInfos == null) {
            return new Flagged<>(false, "no payInfo config");
        }
        VCProto.PayInfo[] payInfos = channel.payInfos;
        boolean anyMatch = false;
        for (VCProto.PayInfo payInfo : payInfos) {
            if (TextUtils.equals(payInfo.sku, skuName)) {
                anyMatch = true;
                break;
            }
        }
        if (anyMatch) {
            return new Flagged<>(true, "No Error");
        }
        return new Flagged<>(false, "sku mismatch");
    }

    @Override
    public final void pay(Context context, SkuItem skuItem, CallbackDispatcher callback) {
        if (!isValidItem(skuItem)) {
            showError(skuItem, "invalid skuItem", null);
            return;
        }
        //如果拉起界面的app都没有，跳转失败，跳第三方
        List<String> resolvableApps = getResolvableApps(context);
        // The no-app path always returns, so the direct-app and chooser steps below run only when
        // apps were found.
        if (resolvableApps == null || resolvableApps.isEmpty()) {
            final Flagged<String> result = validateSku(skuItem.getProductId());
            final Bundle eventData = new Bundle(extras);
            eventData.putString("sku", skuItem.getProductId());
            // The show result, including any failure message from validateSku, is reported before
            // any launch.
            EventTracker.reportSparePaymentShowResult(result.flag, result.value, eventData, getBackupChannelKey(), true);
            boolean fallbackSucceeded;
            // A rejected SKU counts as a failed fallback, and the backup is never tried.
            if (!result.flag) {
                fallbackSucceeded = false;
            } else {
                EventTracker.reportSparePaymentLaunch(true, "not_installed_app", eventData, getBackupChannelKey());
                fallbackSucceeded = fallbackToBackup(skuItem, "resolve_fallback", callback);
            }
            // The configured no-app text is shown only when it is set; the not-installed event is
            // reported either way.
            if (!fallbackSucceeded) {
                String noAppDescription = getNoAppDescription();
                if (!TextUtils.isEmpty(noAppDescription)) {
                    Toast.makeText(App.instance, noAppDescription, Toast.LENGTH_SHORT).show();
                }
                EventTracker.reportPaymentNotInstalled(extras, skuItem.getProductId());
            }
            return;
        }
        //查看是否存在 directApps
        if (TextUtils.isEmpty(launchSource)) {
            launchSource = "resolve_success";
        }
        String directApp = findDirectApp(resolvableApps);
        if (!TextUtils.isEmpty(directApp)) {
            // A direct app skips the chooser and passes true as fromUpiFragment.
            startIntentPage(directApp, skuItem, true);
            return;
        }
        // The manager is looked up from this.context, the construction context, not the context
        // argument; a clone inherits the original's manager.
        if (fragmentManager == null && this.context instanceof VideoChatActivity) {
            fragmentManager = ((VideoChatActivity) this.context).getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            showError(skuItem, "fragment manager null", null);
            return;
        }
        UpiAppChooserFragment.newInstance(new ArrayList<>(resolvableApps), this, skuItem, paymentChannel.icon, null).show(fragmentManager, UpiAppChooserFragment.class.getSimpleName());
        EventTracker.reportChooseAppPageShow(extras, skuItem.getProductId());
    }

    @Override
    public final void onClick(SkuItem skuItem) {
        final Flagged<String> result = validateSku(skuItem.getProductId());
        if (!result.flag) {
            return;
        }
        Bundle eventData = new Bundle(extras);
        eventData.putString("sku", skuItem.getProductId());
        EventTracker.reportSparePaymentLaunch(false, "click", eventData, getBackupChannelKey());
        fallbackToBackup(skuItem, "click_backup", null);
    }

    /**
     * Key for backup events, built as channelName_channelType of the first backup, so name web
     * with type BROWSER gives web_BROWSER. Returns null when there is no usable backup.
     */
    public final String getBackupChannelKey() {
        if (paymentChannel == null) return null;
        VCProto.PaymentChannel[] backUpChannels = paymentChannel.backUpChannels;
        if (backUpChannels == null || backUpChannels.length < 1) return null;
        final VCProto.PaymentChannel backUpChannel = backUpChannels[0];
        if (backUpChannel == null) return null;
        return backUpChannel.channelName + "_" + backUpChannel.channelType;
    }

    /**
     * Requires paymentChannel and a non-empty backUpChannels; both callers ensure this by checking
     * validateSku first. A GOOGLEPAY backup is reported and refused. Otherwise the handler
     * registered for the backup's type is cloned, so the registered instance's fields stay
     * unchanged. The clone is then wired to the matching PayInfo and added to activeHandlers. The
     * return value tells whether a PayInfo matched, but pay on the clone runs either way.
     */
    public final boolean fallbackToBackup(SkuItem skuItem, String fallbackType, CallbackDispatcher payCallback) {
        VCProto.PaymentChannel backupChannel = paymentChannel.backUpChannels[0];

        if (backupChannel == null) {
            return false;
        }
        if (host == null) {
            return false;
        }
        PaymentManager paymentManager = (PaymentManager) host;
        BasePaymentChannel channel = null;
        if (TextUtils.equals(backupChannel.channelType, "GOOGLEPAY")) {
            EventTracker.reportPaymentChannelShowFailed("google pay not supported for fallback", null);
        } else {
            channel = (BasePaymentChannel) paymentManager.handlers.get(backupChannel.channelType);
            if (channel == null) {
                EventTracker.reportPaymentChannelShowFailed("channel not found for fallback:" + backupChannel.channelType, null);
                return false;
            }
            channel = channel.clone();
            final VCProto.PayInfo[] payInfos = backupChannel.payInfos;
            boolean anyMatched = false;
            if (payInfos != null) {
                for (VCProto.PayInfo payInfo : payInfos) {
                    if (TextUtils.equals(payInfo.sku, skuItem.getProductId())) {
                        // The option item is keyed by the clone's hashCode and becomes its
                        // channelCallback.
                        ChannelOption item = paymentManager.createChannelItem(payInfo, backupChannel, skuItem, channel.hashCode());
                        channel.channelCallback = item;
                        channel.setPaymentChannel(backupChannel);
                        paymentManager.activeHandlers.add(channel);
                        anyMatched = true;
                        break;
                    }
                }
            } else {
                EventTracker.reportPaymentChannelShowFailed("payInfos null for fallback:" + backupChannel.channelType, null);
                return false;
            }
            // A launchSource already on the clone is kept; otherwise the fallback type,
            // resolve_fallback or click_backup, is recorded.
            if (TextUtils.isEmpty(channel.launchSource)) {
                channel.launchSource = fallbackType;
            }
            channel.pay(paymentManager.context, skuItem, payCallback);
            return anyMatched;
        }
        return false;
    }

    /**
     * Without intentConfig the activity gets a pending timeout of 30 and start type 0; with it,
     * the server values are used as given.
     */
    public final void startIntentPage(String appName, SkuItem skuItem, boolean fromUpiFragment) {
        int timeOut = 30;
        int type = 0;
        if (paymentChannel != null && paymentChannel.intentConfig != null) {
            timeOut = paymentChannel.intentConfig.pendingTimeOut;
            type = paymentChannel.intentConfig.startActivityType;
        }
        Bundle eventData = buildPaymentBundle(skuItem, appName);
        String productId = skuItem.getProductId();
        Map<String, String> params = EventTracker.createEventParams();
        // The event carries the whole payment Bundle plus sku and auto_launch. auto_launch is
        // added to the Bundle after logging so that the activity receives it too.
        params.putAll(EventTracker.bundleToParams(eventData));
        params.put("sku", productId);
        params.put("auto_launch", String.valueOf(fromUpiFragment));
        EventTracker.logEvent("event_payment_intent_page_show", params);
        eventData.putString("auto_launch", String.valueOf(fromUpiFragment));
        final Intent intent = new Intent(context, IntentPaymentActivity.class);
        intent.putExtra("extra_data", eventData);
        //超时时间
        intent.putExtra("pendingTimeOut", timeOut);
        intent.putExtra("startType", type);
        context.startActivity(intent);
    }
}
