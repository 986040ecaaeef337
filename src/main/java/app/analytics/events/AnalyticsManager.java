/*
 * Fans each analytics call out to every listener in the registry held by its ReporterHolder, in
 * list order, skipping null entries. One process-wide instance is created lazily under the class
 * lock. The constructor builds the registry, so it exists before any report method reads it.
 */
package app.analytics.events;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;

public class AnalyticsManager {

  public static AnalyticsManager instance = null;
  public final ReporterHolder holder = new ReporterHolder();

  public Context context;

  public AnalyticsManager(Context context) {
    this.context = context;
    holder.registry = new ReporterRegistry(context);
  }

  /**
   * Only the first call's context is used. Later calls return the stored instance whatever context
   * they pass.
   */
  public static synchronized AnalyticsManager getInstance(Context context) {
    if (instance == null) {
      instance = new AnalyticsManager(context);
    }
    return instance;
  }

  public void reportEvent(String eventName) {
    // Every report method walks the same list the same way, so listeners receive events in the
    // order the registry added them.
    Iterator iterator = this.holder.registry.reporters.iterator();
    while (true) {
      if (!iterator.hasNext()) return;
      AnalyticsListener listener = (AnalyticsListener)iterator.next();
      if (listener != null) listener.trackEvent(eventName);
    }
  }

  public void reportEventWithParams(String eventName, Map<String, String> params) {
    Iterator iterator = this.holder.registry.reporters.iterator();
    while (true) {
      if (!iterator.hasNext()) return;
      AnalyticsListener listener = (AnalyticsListener)iterator.next();
      if (listener != null) listener.trackEventWithParams(eventName, params);
    }
  }

  public void reportValueEvent(double value, String eventName, Map<String, String> params) {
    Iterator iterator = this.holder.registry.reporters.iterator();
    while (true) {
      if (!iterator.hasNext()) return;
      AnalyticsListener listener = (AnalyticsListener)iterator.next();
      if (listener != null) listener.trackValueEvent(value, eventName, params);
    }
  }
}
