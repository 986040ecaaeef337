/*
 * Keeps config sources in a singly linked chain from head and starts a fetch on any source in it.
 * Each dispatch wraps the caller's callback in a FetchResultCallback, which dispatches the next
 * source on error, so the chain is tried in order until one succeeds or the last one fails.
 */
package app.config.fetch;

import android.os.SystemClock;

import java.util.List;

import app.config.model.ApiConfig;
import app.model.pair.LongStringPair;
import app.config.source.ConfigSource;
import app.config.source.ResultCallback;

public class FetchDispatcher {

    public ConfigSource<ApiConfig> head = null;

    // Appends the source at the end of the chain.
    public void append(ConfigSource<ApiConfig> source) {
        if (head == null) {
            head = source;
            return;
        }
        ConfigSource<ApiConfig> tail = head;
        while (tail != null && tail.next != null) {
            tail = tail.next;
        }
        if (tail != null) {
            tail.next = source;
        }
    }

    public final void dispatch(ConfigSource<ApiConfig> current, List<LongStringPair> failures, long startTime, ResultCallback<ApiConfig> callback) {
        // Timestamp for this source's attempt alone; startTime is passed on unchanged so it keeps
        // marking the start of the whole chain.
        long dispatchTime = SystemClock.elapsedRealtime();
        current.fetch(new FetchResultCallback(this, current, callback, failures, startTime, dispatchTime));
    }
}
