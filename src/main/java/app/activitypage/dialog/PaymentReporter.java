package app.activitypage.dialog;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;

import app.callbacks.ConfigHandler;
import app.callbacks.RxTaskDispatcher;

import request.RequestHelper;
public final class PaymentReporter {
    public String lastReportSku;

    /**
     * Created on the first access to InstanceHolder, through class initialization.
     */
    public static final class InstanceHolder {
        public static final PaymentReporter instance = new PaymentReporter();
    }

    public final void reportPayment(String str, String str2, String str3, String str4, int i, String str5) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("sku", str);
        // The channel name is fixed, so every report is filed under GOOGLEPAY whatever pay_mode
        // holds.
        requestParams.put("channelName", "GOOGLEPAY");
        requestParams.put("eventId", str2);
        requestParams.put("pay_mode", str3);
        requestParams.put("orderId", str4);
        requestParams.put("result_code", String.valueOf(i));
        requestParams.put("result_message", str5);
        // The report is not awaited.
        RequestHelper.execute(ApiProvider.updatePaymentReport(requestParams), RxTaskDispatcher.TYPE_9, ConfigHandler.KIND_6);
    }
}
