package app.analytics3;

import android.content.Context;

import java.util.Map;

import app.analytics.events.AnalyticsManager;

/**
 * The one client EventTracker reports through: an AnalyticsManager (its registry holds the
 * analytics back ends) with the names EventTracker calls.
 */
public class AnalyticsClient extends AnalyticsManager {

    public static AnalyticsClient instance;

    public AnalyticsClient(Context context) {
        super(context);
    }

    public void trackEvent(String eventName) {
        reportEvent(eventName);
    }

    public void logEvent(String eventName) {
        reportEvent(eventName);
    }

    public void sendEvent(String eventName, Map<String, String> params) {
        reportEventWithParams(eventName, params);
    }

    public void sendValueEvent(double value, String eventName, Map<String, String> params) {
        reportValueEvent(value, eventName, params);
    }

    /** A purchase: its value and currency go to every back end. */
    public void sendFacebookPurchase(double value, String currency, Map<String, String> params) {
        reportValueEvent(value, currency, params);
    }

    public void logEventWithProperties(String eventName, Map<String, String> params) {
        reportEventWithParams(eventName, params);
    }
}
