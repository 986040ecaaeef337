package app.analytics2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.videochat.App;

import java.util.Map;
import java.util.Set;

import app.analytics3.AnalyticsTracker;

public final class FirebaseTracker extends AnalyticsTracker {
   public static volatile FirebaseTracker instance;

   public FirebaseTracker(Context context) {
      super(context);
   }

   /**
    * A no-op; only purchases reach Firebase.
    */
   public void logEventWithProperties(String eventName, Map<String, String> properties) {
   }

   /**
    * The transaction id comes from "orderId", then "extra_order_id", then the text "null".
    */
   public void logPurchase(double value, String currency, Map<String, String> properties) {
      Bundle bundle;
      if (properties != null && !properties.isEmpty()) {
         bundle = this.toBundle(properties);

         // An exception while reading the order id is ignored, and the purchase goes out without a
         // transaction id.
         try {
            String orderId = properties.get("orderId");
            if (TextUtils.isEmpty(orderId)) {
               orderId = properties.get("extra_order_id");
            }

            String transactionId;
            if (TextUtils.isEmpty(orderId)) {
               transactionId = "null";
            } else {
               transactionId = orderId;
            }

            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
         } catch (Exception e) {
         }
      } else {
         bundle = new Bundle();
      }

      // Written after the properties, so a property named "value" or the currency key is
      // overwritten.
      bundle.putDouble("value", value);
      bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.instance);
      Set<String> keys = bundle.keySet();
      // Removals go to a copy so that the key set being iterated is left unchanged.
      Bundle filtered = new Bundle(bundle);
      // drop entries whose key or value is too long
      for (String key : keys) {
         // Only keys under 40 chars with values under 100 chars are kept. For example, a 40-char
         // key is dropped.
         if (key.length() < 40 && String.valueOf(bundle.get(key)).length() < 100) {
            continue;
         }

         filtered.remove(key);
      }

      analytics.ʻ.zzx("purchase", filtered);
   }

   public void logSimpleEvent(String eventName) {
   }
}
