/*
 * Sends a payment outcome report to the server, adding a fixed GOOGLEPAY channel name and the
 * result code as a string to the given SKU, event, pay mode, order and message.
 */
package app.activitypage.dialog;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;

import app.callbacks.ConfigHandler;
import app.callbacks.RxTaskDispatcher;

import request.RequestHelper;
public final class PaymentReporter {
    public String lastReportSku;

    public static final class InstanceHolder {
        /**
         * The holder class keeps the shared instance unbuilt until InstanceHolder is first used.
         */
        public static final PaymentReporter instance = new PaymentReporter();
    }

    public final void reportPayment(String sku, String eventId, String payMode, String orderId, int resultCode, String resultMessage) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("sku", sku);
        requestParams.put("channelName", "GOOGLEPAY");
        requestParams.put("eventId", eventId);
        requestParams.put("pay_mode", payMode);
        requestParams.put("orderId", orderId);
        requestParams.put("result_code", String.valueOf(resultCode));
        requestParams.put("result_message", resultMessage);
        RequestHelper.execute(ApiProvider.updatePaymentReport(requestParams), RxTaskDispatcher.TYPE_9, ConfigHandler.KIND_6);
    }
}
