/*
 * Sends events and purchases to Facebook's AppEventsLogger, created once per process through a
 * double-checked getInstance. The constructor initializes the SDK only when it is not already
 * initialized, then creates the logger. Plain events carry fixed channel, flavor and version
 * parameters. Events with properties and purchases pass their maps through toBundle.
 */
package app.analytics.events2;

import co.weldania.xmpp.SessionState;
import app.analytics.events.AnalyticsListener;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

public class FacebookTracker extends AnalyticsListener {

    public static FacebookTracker instance;

    public AppEventsLogger logger;

    /**
     * The first caller's context builds the tracker; contexts passed on later calls are ignored.
     */
    public static FacebookTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (FacebookTracker.class) {
                if (instance == null) {
                    instance = new FacebookTracker(context);
                }
            }
        }
        return instance;
    }

    public FacebookTracker(Context context) {
        super(context);
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context);
            logger = AppEventsLogger.newLogger(context);
        } else {
            logger = AppEventsLogger.newLogger(context);
        }
    }

    @Override
    public void trackEvent(String event) {
        String channel = "B1";
        String flavor = "Pro";
        Bundle b = SessionState.StringHelper.createBundle("channel", channel, "flavor", flavor);
        b.putString("version_code", String.valueOf(28));
        b.putString("version_name", "1.0.6582");
        logger.logEvent(event, b);
    }

    @Override
    public void trackEventWithProperties(String event, Map<String, String> eventValues) {
        logger.logEvent(event, toBundle(eventValues));
    }

    @Override
    public void trackPurchase(double priceUSD, String currency,
            Map<String, String> missingProps) {
        // BigDecimal.valueOf uses the double's string form, so 0.99 becomes exactly 0.99.
        BigDecimal amount = BigDecimal.valueOf(priceUSD);
        // Currency.getInstance throws for a code that is not ISO 4217, and then no purchase is
        // logged.
        Currency purchaseCurrency = Currency.getInstance(currency);
        Bundle parameters = toBundle(missingProps);
        // The SDK warns when auto-logging of in-app purchases is on, but still logs the purchase.
        logger.logPurchase(amount, purchaseCurrency, parameters);
    }
}
