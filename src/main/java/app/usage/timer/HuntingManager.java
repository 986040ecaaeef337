/*
 * Keeps one shared instance that decides whether to send a hunting request, gating on account
 * type, three timers and any request still running, and keeps the request's disposable so it can
 * be cancelled.
 */
package app.usage.timer;

import android.content.Context;

import androidx.mediarouter.media.HuntingMatchingConsumer;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.dispatch.TaskDispatcher;

import com.live.videochat.module.api.ApiProvider;

import java.util.Objects;

import request.RequestHelper;
import disposal.DisposeHelper;
import io.reactivex.disposables.Disposable;
public final class HuntingManager {
    public static final HuntingManager instance = new HuntingManager();
    public Disposable requestDisposable;
    public boolean enabled = true;
    public int huntingLevel;
    /**
     * Needs 15000 ms since its start before it passes the check below; it never passes while its
     * start is zero.
     */
    public CooldownTimer cooldown = new CooldownTimer(15000L);
    public CooldownTimer lastRequest;
    public CumulativeUsageTimer cumulativeUsage;

    public final void disposeRequest() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            DisposeHelper.dispose(requestDisposable);
        }
    }

    // Sends a request only when none is running and the last-request timer is unset or has elapsed
    public final void startHunting(final Context context) {
        // Beyond the running-request and last-request checks, the level must be nonzero, the
        // account not paid, the cooldown elapsed and the cumulative foreground time strictly
        // inside its bounds.
        if (huntingLevel != 0 && !SessionManager.getInstance().isPaidAccount() &&
                cooldown.exceedsLimit() && cumulativeUsage.exceedsLimit() && (
                requestDisposable == null || requestDisposable.isDisposed()) && (
                lastRequest.lastStartMillis <= 0 || lastRequest.exceedsLimit()
        )
        ) {
            // Resets the last-request start so that timer counts as unset for the next call.
            if (lastRequest != null) lastRequest.lastStartMillis = 0L;

            EventTracker.trackEvent("event_send_hunting_request");
            // Storing the disposable makes later calls see this request as running until it is
            // disposed.
            requestDisposable = RequestHelper.execute(ApiProvider.requestHunting(), new HuntingMatchingConsumer(this, context, 4),
                    new TaskDispatcher(this, 15));
        } else {
            SessionManager.getInstance().isPaidAccount();
            Objects.toString(requestDisposable);
        }
    }
}
