package app.analytics2;

import collection.BaseParamMap;
import android.text.TextUtils;

import androidx.appcompat.app.o00Oo0_2;
import androidx.mediarouter.media.OooO00o_2;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.account.SessionManager;
import app.analytics3.AnalyticsTracker;
import app.analytics3.EventTracker;
import app.config.AppConfig;

/**
 * Turns conversion data into attribution params and passes them to every tracker.
 */
public final class AppsFlyerConversionHandler implements AppsFlyerConversionListener {
   public void onAppOpenAttribution(Map<String, String> attribution) {
   }

   public void onAttributionFailure(String error) {
   }

   /**
    * A failure is logged as its own event, with the error text under "attributionErrorMsg".
    */
   public void onConversionDataFail(String error) {
      Map params = EventTracker.newEventParams();
      params.put("attributionErrorMsg", error);
      EventTracker.getInstance().logEventWithProperties("event_attribution_error", params);
   }

   public void onConversionDataSuccess(Map<String, Object> data) {
      // Holding the EventTracker class lock keeps two conversion callbacks from interleaving.
      synchronized (EventTracker.class) {
         HashMap<String, String> acceptedParams = null;
         BaseParamMap<String, String> params;
         if (data != null && data.size() > 0) {
            params = new BaseParamMap<>();
            for (String key : data.keySet()) {
               // String.valueOf turns a null value into "null", which is why that text is skipped
               // below.
               String value = String.valueOf(data.get(key));
               if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                  params.put(EventTracker.toAttributionKey(key), value);
               }
            }

            // A missing media source reads as "null" here. Organic installs then get "Organic"
            // recorded instead.
            String mediaSource = String.valueOf(data.get("media_source"));
            String status = String.valueOf(data.get("af_status"));
            if (EventTracker.isEmptyValue(mediaSource) && "Organic".equalsIgnoreCase(status)) {
               params.put(EventTracker.toAttributionKey("media_source"), "Organic");
            }

            // the attribution event is logged only once per install
            if (!AppConfig.getInstance().getBoolean("has_log_apps_flyer_attribution")) {
               EventTracker.getInstance().logEventWithProperties("event_apps_flyer_attribution", params);
               EventTracker.saveAttributionData(data);
               // The flag is set only after logging and saving, so an exception before this line
               // leaves the event to be sent on a later callback.
               AppConfig.getInstance().putBoolean("has_log_apps_flyer_attribution", true);
               SessionManager.getInstance().syncAttribution(null);
            }
         } else {
            params = null;
         }

         // pass on only the keys that the trackers accept
         if (params != null && params.count > 0) {
            acceptedParams = new HashMap<>();
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
               String key = iterator.next();
               // Keys were already mapped by toAttributionKey, so attributionKeys must hold the
               // mapped names.
               if (EventTracker.attributionKeys.contains(key)) {
                  acceptedParams.put(key, params.getOrDefault(key, null));
               }
            }
         }

         // Every non-null tracker is called, with null when the data was empty or no key was
         // accepted.
         for (AnalyticsTracker tracker : (List<AnalyticsTracker>) ((o00Oo0_2) ((OooO00o_2) EventTracker.getInstance().trackers).ˋ).ˋ) {
            if (tracker != null) {
               tracker.onAttributionData(acceptedParams);
            }
         }
      }
   }
}
