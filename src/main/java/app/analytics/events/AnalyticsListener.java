package app.analytics.events;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics back end (Facebook, AppsFlyer, Amplitude, ...). AnalyticsManager hands every
 * event to each registered listener; a back end overrides what it sends.
 */
public abstract class AnalyticsListener {

    public final Context context;

    public AnalyticsListener() {
        this(null);
    }

    public AnalyticsListener(Context context) {
        this.context = context;
    }

    public void trackEvent(String event) {
    }

    public void trackEventWithProperties(String event, Map<String, String> eventValues) {
    }

    public void trackPurchase(double priceUSD, String currency, Map<String, String> properties) {
    }

    public void setUserProperties(Map<String, String> properties) {
    }

    public void setSessionProperties(Map<String, String> properties) {
    }

    /** The event with its parameters (the same as trackEventWithProperties). */
    public void trackEventWithParams(String event, Map<String, String> params) {
        trackEventWithProperties(event, params);
    }

    /** An event with a value (a purchase): the same as trackPurchase. */
    public void trackValueEvent(double value, String currency, Map<String, String> params) {
        trackPurchase(value, currency, params);
    }

    /** The install attribution data, when it arrives. */
    public void onAttributionReceived(HashMap<String, String> data) {
    }

    public void onHuntingChanged(HashMap<String, String> data) {
    }

    /** The map as a Bundle of strings; null gives an empty Bundle. */
    public static Bundle toBundle(Map<String, String> values) {
        Bundle bundle = new Bundle();
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
