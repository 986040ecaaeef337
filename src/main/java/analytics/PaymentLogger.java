package analytics;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

import app.analytics3.EventTracker;
import collection.BaseParamMap;
import eventparams.ParamMap;

/**
 * Events of the third-party payment pages (payer information, order creation, verification),
 * sent through EventTracker.
 */
public final class PaymentLogger {

    private PaymentLogger() {
    }

    public static ParamMap<String, String> newParams() {
        return new BaseParamMap<>();
    }

    /** Every non-null extra as a string, keyed as in the bundle; a null bundle gives none. */
    public static ParamMap<String, String> toParams(Bundle bundle) {
        ParamMap<String, String> params = newParams();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) {
                    params.put(key, String.valueOf(value));
                }
            }
        }
        return params;
    }

    public static void logEventWithParams(String eventName, Map<String, String> params) {
        EventTracker.sendEvent(eventName, params);
    }

    /** An order could not be created (network or server error). */
    public static void logOrderError(String source, String message, boolean retried) {
        ParamMap<String, String> params = newParams();
        params.put("source", nullToEmpty(source));
        params.put("reason", nullToEmpty(message));
        params.put("retry", String.valueOf(retried));
        logEventWithParams("event_payment_create_order_failed", params);
    }

    /** The outcome of a payment (success, pending, failed) with the page's extras. */
    public static void logPaymentResult(String result, String reason, Bundle extras, String error) {
        logPaymentEvent(result, reason, extras, error);
    }

    public static void logPaymentEvent(String result, String reason, Bundle extras, String error) {
        ParamMap<String, String> params = toParams(extras);
        params.put("result", nullToEmpty(result));
        params.put("reason", nullToEmpty(reason));
        if (!TextUtils.isEmpty(error)) {
            params.put("error", error);
        }
        logEventWithParams("event_payment_result", params);
    }

    public static void logFailure(String reason, String error) {
        ParamMap<String, String> params = newParams();
        params.put("reason", nullToEmpty(reason));
        params.put("error", nullToEmpty(error));
        logEventWithParams("event_payment_failure", params);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
