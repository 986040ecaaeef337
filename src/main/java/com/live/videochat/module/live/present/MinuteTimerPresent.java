/*
 * A live video presenter that refreshes the elapsed-time display once a minute. It uses message
 * code 2 on the inherited timer handler. startTimer records the start time, draws the text and
 * queues the first tick. Each code-2 message queues the next tick, and release removes the pending
 * one. After a prop is sent, its resource is downloaded if it is neither built in nor already on
 * disk.
 */
package com.live.videochat.module.live.present;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.concurrent.TimeUnit;

import app.prop.cache.PropResourceCache;

import app.chat.item2.ItemEventListener;

import app.download.service.DownloadCache;

public class MinuteTimerPresent extends LiveVideoPresenter {
    public MinuteTimerPresent(Context context, ItemEventListener inView) {
        super(context, inView);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The parent always handles the message first. Only code 2 is consumed here, and any other
        // code returns false.
        super.handleMessage(msg);
        if (msg.what != 2) {
            return false;
        }
        // Pending code-2 messages are removed before rescheduling, so at most one tick stays
        // queued.
        timerHandler.removeMessages(2);
        scheduleNextCheck();
        return true;
    }

    @Override
    public final void release() {
        super.release();
        // Removing pending code-2 messages stops the self-rescheduling loop, which would otherwise
        // keep firing after release.
        timerHandler.removeMessages(2);
    }

    @Override
    public final void startTimer() {
        // Elapsed time is measured with elapsedRealtime, which keeps counting during device sleep.
        this.startElapsedTime = SystemClock.elapsedRealtime();
        updateTimerText();
        scheduleNextCheck();
    }

    @Override
    public final void sendPropMessage(VCProto.VPBProp prop, String propId, String propAmount) {
        super.sendPropMessage(prop, propId, propAmount);
        // The parent sends the prop first, then the resource check runs.
        showPropToast(prop);
    }

    @Override
    public final void sendPropMessageWithId(VCProto.VPBProp prop, String propId, String cartId, String amount) {
        super.sendPropMessageWithId(prop, propId, cartId, amount);
        showPropToast(prop);
    }

    /**
     * While active, reads the minute count from getTickCount. If isAboveThreshold is false for
     * that count, it reports the count as the status and converts it to milliseconds for the time
     * text. For example, 5 minutes reports status 5 and time 300000. The next tick is queued 60000
     * ms later even when inactive, so the loop runs until release.
     */
    public void scheduleNextCheck() {
        if (isActive) {
            int minutes = getTickCount();
            if (!isAboveThreshold(minutes)) {
                view.onStatusChanged(minutes);
                view.onTimeChanged(TimeUnit.MINUTES.toMillis(minutes));
            }
        }
        timerHandler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1));
    }

    // Downloads the prop's resource unless it is built in or already present
    public final void showPropToast(VCProto.VPBProp prop) {
        if (PropResourceCache.isBuiltIn(prop)) {
            return;
        }
        if (!PropResourceCache.isDownloaded(prop)) {
            DownloadCache.getInstance().download(PropResourceCache.getLocalPath(prop));
        }
    }
}
