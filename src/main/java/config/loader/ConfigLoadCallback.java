package config.loader;

import provider.ConfigProvider;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import api.config.ApiConfig;

import config.callback.ResultCallback;

import failure.ConfigFailure;

/**
 * Handles one provider attempt in a chain. Failures go into the shared errors list, and the next
 * provider is tried until one succeeds or the chain ends.
 */
public final class ConfigLoadCallback implements ResultCallback {

  public final RequestQueue queue;
  public final ConfigProvider tracker;
  public final ResultCallback delegate;
  public final List errors;
  /**
   * startMillis marks the whole load and is carried across fallbacks. requestMillis marks only
   * this provider's attempt.
   */
  public final long startMillis;
  public final long requestMillis;

  @Override
  public final void onSuccess(Object obj) {
    ApiConfig networkConfig = (ApiConfig) obj;
    Objects.toString(tracker);
    networkConfig.toString();
    delegate.onSuccess(networkConfig);
    // Earlier failures are reported only after a success, one analytics event each. When every
    // provider fails, none are sent from here.
    Iterator it2 = errors.iterator();
    while (it2.hasNext()) {
      ConfigFailure failure = (ConfigFailure) it2.next();
      String str = failure.source;
      long j = failure.duration;
      String str2 = failure.reason;
      Map<String, String> newEventParams = app.analytics3.EventTracker.newEventParams();
      newEventParams.put("source", str);
      newEventParams.put("duration", String.valueOf(j));
      newEventParams.put("reason", String.valueOf(str2));
      app.analytics3.EventTracker.sendEvent("event_api_config_error", newEventParams);
    }
    // Measures the whole chain since startMillis, across all fallbacks. abs keeps the reported
    // value non-negative.
    long abs = Math.abs(SystemClock.elapsedRealtime() - startMillis);
    String str3 = networkConfig.source;
    boolean z = networkConfig.isCache;
    Map<String, String> newEventParams2 = app.analytics3.EventTracker.newEventParams();
    newEventParams2.put("source", str3);
    newEventParams2.put("duration", String.valueOf(abs));
    newEventParams2.put("isCache", String.valueOf(z));
    app.analytics3.EventTracker.sendEvent("event_api_config_result", newEventParams2);
  }

  @Override
  public final void onFailure(Throwable th) {
    long abs = Math.abs(SystemClock.elapsedRealtime() - requestMillis);
    Objects.toString(tracker);
    th.toString();
    // Records this attempt's failure before moving on, giving one entry per failed provider.
    errors.add(new ConfigFailure(abs, th.toString(), tracker.sourceName()));
    // Fall back to the next provider in the chain, if any
    ConfigProvider tracker = (ConfigProvider) this.tracker.next;
    if (tracker != null) {
      RequestQueue queue = this.queue;
      Objects.requireNonNull(queue);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      tracker.load(new ConfigLoadCallback(queue, tracker, delegate, errors, startMillis, elapsedRealtime));
    } else {
      // Only the last provider's error reaches the delegate.
      delegate.onFailure(th);
    }
  }

  public ConfigLoadCallback(RequestQueue queue, ConfigProvider tracker, ResultCallback delegate, List errors, long startMillis, long requestMillis) {
    this.queue = queue;
    this.tracker = tracker;
    this.delegate = delegate;
    this.errors = errors;
    this.startMillis = startMillis;
    this.requestMillis = requestMillis;
  }
}
