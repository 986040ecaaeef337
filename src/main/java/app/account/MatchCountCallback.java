/*
 * Wraps an ApiCallback for the match-count request, reporting each server result to EventTracker,
 * storing a successful response on the owning SessionManager, then forwarding the outcome to the
 * wrapped callback if one was given.
 */
package app.account;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

import app.analytics3.EventTracker;

public final class MatchCountCallback implements ApiCallback {
    public final SessionManager owner;

    public final ApiCallback callback;

    public MatchCountCallback(SessionManager owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFail(String errorMessage) {
        EventTracker.reportFreeMatchServerResult(false, errorMessage);
        final ApiCallback cb = this.callback;
        if (cb != null) {
            cb.onFail(errorMessage);
        }
    }

    @Override
    public final void onSuccess(Object response) {
        VCProto.GetMatchCountResponse typedResponse = (VCProto.GetMatchCountResponse) response;
        EventTracker.reportFreeMatchServerResult(true, "");
        Objects.toString(typedResponse);
        // Stored before the wrapped callback runs, so that callback can already read the new
        // response from the owner.
        this.owner.matchCountResponse = typedResponse;
        ApiCallback cb = this.callback;
        if (cb != null) {
            cb.onSuccess(typedResponse);
        }
    }
}
