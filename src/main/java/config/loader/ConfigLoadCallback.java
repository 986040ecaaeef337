/*
 * Drives a chain of config providers one at a time for a single delegate. On failure it records a
 * ConfigFailure for the current provider and starts tracker.next with a new callback that shares
 * the delegate, the error list and the overall start time; when no next provider exists, the
 * delegate gets the last error. On success the delegate gets the config first, then each recorded
 * failure is sent as an error event, then one result event with total duration, source and cache
 * flag.
 */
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

public final class ConfigLoadCallback implements ResultCallback {

  public final RequestQueue queue;
  public final ConfigProvider tracker;
  public final ResultCallback delegate;
  /**
   * Shared by every callback in one chain, so failures from earlier providers are still here when
   * a later one succeeds.
   */
  public final List errors;
  public final long startMillis;
  public final long requestMillis;

  @Override
  public final void onSuccess(Object result) {
    ApiConfig networkConfig = (ApiConfig) result;
    Objects.toString(tracker);
    networkConfig.toString();
    delegate.onSuccess(networkConfig);
    Iterator it = errors.iterator();
    while (it.hasNext()) {
      ConfigFailure failure = (ConfigFailure) it.next();
      String source = failure.source;
      long duration = failure.duration;
      String reason = failure.reason;
      Map<String, String> errorParams = app.analytics3.EventTracker.newEventParams();
      errorParams.put("source", source);
      errorParams.put("duration", String.valueOf(duration));
      errorParams.put("reason", String.valueOf(reason));
      app.analytics3.EventTracker.sendEvent("event_api_config_error", errorParams);
    }
    // Measured from startMillis, the chain's start, so it spans all providers tried: starting at
    // 1000 and succeeding at 4500 gives 3500.
    long duration = Math.abs(SystemClock.elapsedRealtime() - startMillis);
    String source = networkConfig.source;
    boolean isCache = networkConfig.isCache;
    Map<String, String> resultParams = app.analytics3.EventTracker.newEventParams();
    resultParams.put("source", source);
    resultParams.put("duration", String.valueOf(duration));
    resultParams.put("isCache", String.valueOf(isCache));
    app.analytics3.EventTracker.sendEvent("event_api_config_result", resultParams);
  }

  @Override
  public final void onFailure(Throwable error) {
    // Measured from requestMillis, set when this provider was started, so it covers this provider
    // only.
    long duration = Math.abs(SystemClock.elapsedRealtime() - requestMillis);
    Objects.toString(tracker);
    error.toString();
    errors.add(new ConfigFailure(duration, error.toString(), tracker.sourceName()));
    // Fall back to the next provider in the chain, if any
    ConfigProvider nextTracker = this.tracker.next;
    if (nextTracker != null) {
      Objects.requireNonNull(this.queue);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // The new callback gets a fresh requestMillis but keeps the original startMillis.
      nextTracker.load(new ConfigLoadCallback(this.queue, nextTracker, delegate, errors, startMillis, elapsedRealtime));
    } else {
      delegate.onFailure(error);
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
