package app.analytics3;

import android.os.Bundle;

/**
 * EventTracker under the name some callers use; the few reports they name differently are
 * mapped onto EventTracker's.
 */
public class Analytics extends EventTracker {

    public static void logEvent(String result, String errorDetail, String reason, Bundle bundle) {
        reportOtherPaymentVerify(result, errorDetail, reason, bundle);
    }

    public static void logOrderEvent(String result, Bundle bundle, String errorDetail, String keyBaseline) {
        reportPaymentCreateOrder(result, bundle, errorDetail, keyBaseline);
    }

    public static void reportPaymentOrder(String result, Bundle bundle, String errorDetail, String keyBaseline) {
        reportPaymentCreateOrder(result, bundle, errorDetail, keyBaseline);
    }

    /** Implemented by the callback classes that pull values for a report (they declare their own methods). */
    public interface ValueExtractor {
    }

    /** Implemented by the callback classes that report back to analytics (they declare their own methods). */
    public interface Callback {
    }
}
