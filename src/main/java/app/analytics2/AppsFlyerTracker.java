package app.analytics2;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.live.videochat.App;
import com.live.videochat.utility.DeviceUtils;

import java.util.Map;

import app.analytics3.AnalyticsTracker;

/**
 * A lazily created singleton around AppsFlyerLib. Creating it initializes and starts the SDK.
 */
public final class AppsFlyerTracker extends AnalyticsTracker {
   public static AppsFlyerTracker instance;
   public AppsFlyerConversionHandler conversionListener;
   public AppsFlyerLib appsFlyer;

   public AppsFlyerTracker(Context context) {
      super(context);
      this.conversionListener = new AppsFlyerConversionHandler();
      // The same id is used as both the Android id and the customer user id.
      String deviceId = DeviceUtils.getDeviceIdOrUuid(context);
      this.appsFlyer = AppsFlyerLib.getInstance();
      this.appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", this.conversionListener, App.instance);
      this.appsFlyer.setAndroidIdData(deviceId);
      this.appsFlyer.setCustomerUserId(deviceId);
      this.appsFlyer.startTracking(App.instance);
      AppsFlyerProperties.getInstance().set("shouldLog", false);
      AppsFlyerProperties.getInstance().set("disableLogs", true);
      AppsFlyerLib appsFlyer = this.appsFlyer;
      Context appContext = App.instance;
      appsFlyer.trackEvent(appContext, (String)null, (Map)null);
   }

   /**
    * Synchronized so that concurrent first calls build one tracker and start the SDK only once.
    */
   public static synchronized AppsFlyerTracker getInstance() {
      if (instance == null) {
         instance = new AppsFlyerTracker(App.instance);
      }

      return instance;
   }

   /**
    * A no-op, so events with properties never reach AppsFlyer; only simple events do.
    */
   public void logEventWithProperties(String eventName, Map<String, String> properties) {
   }

   public void logSimpleEvent(String eventName) {
      this.appsFlyer.trackEvent(App.instance, eventName, (Map)null);
   }
}
