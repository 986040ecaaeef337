/*
 * Receives the outcome of one source's fetch and decides what happens next. An error adds an entry
 * to the failure list shared by every callback of the same chain, then hands over to the next
 * source, or passes the error to the caller when no source is left. A success goes to the caller
 * first, then analytics events report each earlier failure and the overall result.
 */
package app.config.fetch;

import app.common.text.StringHelper;
import app.analytics3.EventTracker;
import app.config.model.ApiConfig;
import app.model.pair.LongStringPair;
import app.config.source.ConfigSource;
import app.config.source.ResultCallback;

import androidx.collection.SimpleArrayMap;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FetchResultCallback implements ResultCallback {

    public final FetchDispatcher delegate;
    public final ConfigSource source;
    public final ResultCallback callback;
    public final List failures;
    public final long startTime;
    public final long dispatchTime;

    public FetchResultCallback(FetchDispatcher delegate, ConfigSource source, ResultCallback callback, List failures, long startTime, long dispatchTime) {
        this.delegate = delegate;
        this.source = source;
        this.callback = callback;
        this.failures = failures;
        this.startTime = startTime;
        this.dispatchTime = dispatchTime;
    }

    @Override
    public void onSuccess(Object body) {
        ApiConfig config = (ApiConfig) body;
        StringHelper.builder("fetch onSuccess current:").append(source).append(", ").append(config.toString()).toString();
        callback.onSuccess(config);
        // Report every source that failed before this one succeeded.
        Iterator iterator = failures.iterator();
        while (iterator.hasNext()) {
            LongStringPair pair = (LongStringPair) iterator.next();
            // Each failure entry becomes its own "event_api_config_error" event, with source,
            // duration and reason taken from that entry.
            Map<String, String> params = EventTracker.createEventParams();
            SimpleArrayMap paramMap = (SimpleArrayMap) params;
            paramMap.put("source", pair.second);
            paramMap.put("duration", String.valueOf(pair.number));
            paramMap.put("reason", String.valueOf(pair.first));
            EventTracker.sendEvent("event_api_config_error", params);
        }
        // Measured from startTime, so it spans every failed attempt plus the successful one: a
        // chain started at 1000 ms whose first source fails at 1600 and whose second succeeds at
        // 2100 reports 2100 - 1000 = 1100.
        long duration = Math.abs(SystemClock.elapsedRealtime() - startTime);
        Map<String, String> resultParams = EventTracker.createEventParams();
        SimpleArrayMap resultParamMap = (SimpleArrayMap) resultParams;
        resultParamMap.put("source", config.source);
        resultParamMap.put("duration", String.valueOf(duration));
        resultParamMap.put("isCache", String.valueOf(config.cache));
        EventTracker.sendEvent("event_api_config_result", resultParams);
    }

    @Override
    public void onError(Throwable error) {
        // Measured from dispatchTime, so only this source's own attempt counts; in the same
        // example the failed first source records 1600 - 1000 = 600.
        long duration = Math.abs(SystemClock.elapsedRealtime() - dispatchTime);
        StringHelper.builder("fetch onFailed current:").append(source).append(", ").append(error.toString()).toString();
        failures.add(new LongStringPair(duration, error.toString(), source.name()));
        // Fall back to the next source in the chain, if any.
        if (source.next != null) {
            delegate.dispatch(source.next, failures, startTime, callback);
        } else {
            // At the end of the chain only this last error reaches the caller, and the collected
            // failure entries are not sent as events on this path.
            callback.onError(error);
        }
    }
}
