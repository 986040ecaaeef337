/*
 * Single result handler whose kind picks the job. Kind 0 handles a payment order response for a
 * BrowserPaymentHandler; any other kind handles a payment channel list for a
 * PaymentChannelManager. owner, extra and payload are cast according to kind, so the constructor
 * arguments must match it. In both branches only a status of 1 counts as success.
 */
package app.payment2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.utility.ResultCallback;

import java.util.List;

import app.billing.store.PaymentChannelManager;

import functions.ResultConsumer;

import app.analytics3.EventTracker;

import app.activitypage.dialog.PaymentManager;

public final class ResponseCallback implements ResultConsumer {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object payload;

    public ResponseCallback(Object owner, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void accept(Object response) {
        switch (kind) {
            case 0: {
                BrowserPaymentHandler handler = (BrowserPaymentHandler) owner;
                Bundle eventData = (Bundle) extra;
                SkuItem skuItem = (SkuItem) payload;
                VCProto.PaymentOrderResponse orderResponse = (VCProto.PaymentOrderResponse) response;

                // Loading is dismissed before any check, so it also closes on failure.
                handler.dismissLoading();
                if (orderResponse == null || orderResponse.status != 1) {
                    EventTracker.reportPaymentCreateOrder("failed", eventData, "error response", null);
                    ((PaymentManager) handler.host).reportError("error response", null);
                    return;
                }
                // The order id goes into the same event Bundle given at construction, so the
                // creator's Bundle holds it as well.
                eventData.putString("orderId", orderResponse.orderId);
                EventTracker.reportPaymentCreateOrder("success", eventData, null, null);
                // With an intent string, found apps lead to the chooser fallback, and no apps lead
                // to a browser tab with no fallback callback. Without an intent string, the tab
                // opens with a FallbackCallback.
                if (!TextUtils.isEmpty(orderResponse.intentString)) {
                    final List<String> resolvableApps = handler.getResolvableApps(handler.context);
                    if (resolvableApps == null || resolvableApps.isEmpty()) {
                        handler.openChromeTab(skuItem, orderResponse, null);
                    } else {
                        boolean success = handler.showFragmentFallback(resolvableApps, skuItem, orderResponse);
                        if (!success) {
                            ((PaymentManager) handler.host).reportError("fragment manager null", null);
                        }
                    }
                    return;
                }
                handler.openChromeTab(skuItem, orderResponse, new FallbackCallback(handler));
                return;
            }
            default: {
                PaymentChannelManager manager = (PaymentChannelManager) owner;
                String requestKey = (String) extra;
                ResultCallback callback = (ResultCallback) payload;
                VCProto.PaymentChannelsV2Response channelsResponse = (VCProto.PaymentChannelsV2Response) response;

                String message = null;
                boolean result = true;
                // On failure the cache keeps its earlier key, response and fetch time.
                if (channelsResponse == null || channelsResponse.status != 1) {
                    result = false;
                    message = channelsResponse == null ? "null response" : "invalid response";
                } else {
                    manager.cachedKey = requestKey;
                    manager.cachedResponse = channelsResponse;
                    // elapsedRealtime is a monotonic clock counted from boot, so wall-clock
                    // changes do not affect it.
                    manager.fetchTimeMillis = SystemClock.elapsedRealtime();
                }
                EventTracker.reportPaymentChannelLoad(result ? "success" : "failed", message, channelsResponse);
                // Listeners and the callback receive the cached response, which after a failure is
                // the earlier one or null.
                manager.notifyListeners(manager.cachedResponse);
                if (callback != null) {
                    callback.onResult(manager.cachedResponse);
                }
                return;
            }
        }
    }
}
