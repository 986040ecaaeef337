/*
 * Runs on call timeout. It reports a hangup with reason "initiative" and the seconds since the
 * presenter's start time, records the same reason in eventParams, then calls handleCallTimeout.
 */
package com.live.videochat.module.live.fragment;

import app.analytics3.EventTracker;
import app.format.GiftHelper;

public final class CallTimeoutTask implements Runnable {
    public final VideoChatFragment fragment;

    public CallTimeoutTask(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EventTracker.reportVideoHangup(fragment.targetJid, "initiative", GiftHelper.elapsedSeconds(fragment.presenter.startElapsedTime), fragment.callStatus);
        fragment.eventParams.put("error_reason", "initiative");
        fragment.handleCallTimeout();
    }
}
