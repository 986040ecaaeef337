package app.analytics2;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Objects;

import reflection.ReflectionUtils;
import reflection.UrlTarget;

import functions.ResultConsumer;

/**
 * Writes a non-empty URL into the host's analytics target.
 */
public final class UrlInjector implements ResultConsumer {
   public final ReportTracker host;

   public UrlInjector(ReportTracker host) {
      this.host = host;
   }

   public void accept(Object value) throws Exception {
      String url = (String)value;
      // A null or empty URL is ignored and the old value stays.
      if (!TextUtils.isEmpty(url)) {
         UrlTarget target = this.host.analytics;
         Objects.requireNonNull(target);

         // the target's "url" field is set by reflection
         try {
            Field urlField = ReflectionUtils.getField(target, "url");
            urlField.set(target, url);
         } catch (Exception e) {
            Log.getStackTraceString(e);
         }
      }

   }
}
