/*
 * Singleton that allows only one hunting request at a time. On a good response it either opens the
 * hunting call screen or hands the match back. fetchHunting is gated by the remaining attempts,
 * paid status, an in-flight request and three timers. The response handler updates
 * huntingLeftTimes from the server and disposes the subscription, which opens the gate for the
 * next call.
 */
package app.live.call.hunting;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.text.TextUtils;

import app.account.SessionManager;
import app.analytics3.EventTracker;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class HuntingRequester {

    public static final HuntingRequester INSTANCE = new HuntingRequester();

    public static HuntingRequester getInstance() {
        return INSTANCE;
    }

    /**
     * Remaining hunting attempts as last reported by the server. A value of 0 blocks fetchHunting.
     */
    public int huntingLeftTimes;

    /**
     * Subscription of the current request. While it is non-null and not disposed, fetchHunting
     * refuses to start another request.
     */
    public Disposable mDisposable;

    /**
     * Both timers start null. fetchHunting calls requestTimer.isExpired() and reads
     * cooldownTimer.startedAt before any null check, so both must be assigned before the first
     * fetch.
     */
    public CountdownTimer cooldownTimer;
    public CountdownTimer requestTimer;

    /**
     * When true, a matched anchor is opened as a hunting call. When false, the match is handed
     * back through a revert request.
     */
    public boolean autoRevert = true;

    /**
     * Never started at first, so it counts as expired and does not hold back the first fetch. It
     * is restarted on errors and on reverts, which blocks fetching for 15 s.
     */
    public CountdownTimer busyTimer = new CountdownTimer(15000L);

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void fetchHunting(final Context context) {
        // A cooldown with startedAt > 0 blocks until it expires. An unstarted cooldown does not
        // block.
        if (huntingLeftTimes == 0
                || SessionManager.getInstance().isPaid()
                || !busyTimer.isExpired()
                || !requestTimer.isExpired()
                || (mDisposable != null && !mDisposable.isDisposed())
                || (cooldownTimer.startedAt > 0 && !cooldownTimer.isExpired())) {
            new StringBuilder("not fetch huntingLeftTimes ").append(huntingLeftTimes)
                    .append("\n Paid User ").append(SessionManager.getInstance().isPaid())
                    .append("\n mDisposable ").append(mDisposable)
                    .toString();
            return;
        }
        if (cooldownTimer != null) {
            // Clearing the start time makes later checks treat the cooldown as not running until
            // something restarts it.
            cooldownTimer.startedAt = 0;
        }
        EventTracker.logSingleEvent("event_send_hunting_request");
        mDisposable = ImageBindingAdapter.subscribeNextAndError(
                ApiProvider.requestHunting(),
                response -> {
                    new StringBuilder("fetch hunting ").append(autoRevert).append(" >> ").append(response).toString();
                    if (response != null && response.status == 1 && response.anchorInfo != null) {
                        huntingLeftTimes = response.count;
                        if (response.count > 0 && autoRevert) {
                            // Resetting busyTimer to unstarted makes it count as expired, so a
                            // successful start never holds back the next fetch.
                            busyTimer.startedAt = 0;
                            LiveActivity.startHunting(context, response.anchorInfo,
                                    "hunting", "hunting", response.anchorInfo.videoChatPrice);
                            EventTracker.logStartHuntingResult("success", "success", response.anchorInfo.jid);
                        } else {
                            // This branch runs when no attempts remain (count 0) or autoRevert is
                            // off, so a deliberate revert is also logged as a busy failure.
                            EventTracker.logStartHuntingResult("failed", "busy", response.anchorInfo.jid);
                        }
                        // With autoRevert off and attempts left, busyTimer holds off fetching for
                        // 15 s. The anchor is handed back, but an empty jid skips the revert call
                        // while keeping the hold.
                        if (!autoRevert && response.count > 0) {
                            busyTimer.restart();
                            String jid = response.anchorInfo.jid;
                            if (!TextUtils.isEmpty(jid)) {
                                ImageBindingAdapter.subscribeNextOnly(ApiProvider.requestRevertHunting(jid),
                                        HuntingRequester::onRevertHuntingResponse);
                            }
                        }
                        EventTracker.logReturnHuntingDataResult("success", "success", response.anchorInfo.jid);
                    } else {
                        EventTracker.logReturnHuntingDataResult("failed",
                                response != null ? String.valueOf(response.status) : "no response", "");
                    }
                    // Disposing here clears the in-flight gate, whatever the outcome, so the next
                    // fetchHunting can go ahead.
                    cancel();
                },
                e -> {
                    // An error also starts the 15 s busy hold and clears the in-flight gate before
                    // the failure is logged with the error message.
                    busyTimer.restart();
                    cancel();
                    e.getMessage();
                    EventTracker.logReturnHuntingDataResult("failed", e.getMessage(), "");
                });
    }

    /**
     * Revert responses are received but not inspected.
     */
    public static void onRevertHuntingResponse(VCProto.RevertHuntingResponse response) throws Exception {
    }
}
