package app.analytics2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

import eventlogging.EventLoggerCore;

import purchaselogging.PurchaseLoggingSettings;

import failureguard.FailureGuard;

import app.analytics3.AnalyticsTracker;

/**
 * Sends events to Facebook App Events, initializing the SDK first if it isn't already.
 */
public final class FacebookTracker extends AnalyticsTracker {
   public static FacebookTracker instance;
   public AppEventsLogger logger;

   public FacebookTracker(Context context) {
      super(context);
      // The SDK must be initialized before a logger is created.
      if (!FacebookSdk.isInitialized()) {
         FacebookSdk.ˋ(context);
         this.logger = AppEventsLogger.newLogger(context);
      } else {
         this.logger = AppEventsLogger.newLogger(context);
      }
   }

   public void logEventWithProperties(String eventName, Map<String, String> properties) {
      AppEventsLogger logger = this.logger;
      Bundle parameters = this.toBundle(properties);
      logger.logEvent(eventName, parameters);
   }

   public void logPurchase(double amount, String currencyCode, Map<String, String> properties) {
      AppEventsLogger logger = this.logger;
      BigDecimal purchaseAmount = BigDecimal.valueOf(amount);
      // Currency.getInstance throws for null or a code that is not ISO 4217, before anything is
      // logged.
      Currency currency = Currency.getInstance(currencyCode);
      Bundle parameters = this.toBundle(properties);
      EventLoggerCore loggerCore = logger.ʻ;
      // Skipped entirely while the guard has disabled this logger. Throwables inside are handed to
      // the guard instead of the caller.
      if (!FailureGuard.isDisabled(loggerCore)) {
         try {
            if (PurchaseLoggingSettings.isAutoLoggingEnabled()) {
               // Only a warning; the purchase is still logged.
               Log.w(EventLoggerCore.TAG,
                       "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
            }

            loggerCore.logPurchase(purchaseAmount, currency, parameters, false);
         } catch (Throwable e) {
            FailureGuard.handleThrowable(e, loggerCore);
         }
      }
   }

   /**
    * Every simple event carries these fixed literal tags. Events with properties do not get them.
    */
   public void logSimpleEvent(String eventName) {
      AppEventsLogger logger = this.logger;
      Bundle parameters = new Bundle();
      parameters.putString("channel", "B1");
      parameters.putString("flavor", "Pro");
      parameters.putString("version_code", String.valueOf(34));
      parameters.putString("version_name", "1.0.6652");
      logger.logEvent(eventName, parameters);
   }
}
