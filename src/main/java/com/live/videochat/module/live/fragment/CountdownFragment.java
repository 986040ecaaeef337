/*
 * Auto-answers a call after a countdown. setupBeautyPanel sets countdownSeconds to 5. Each onTick
 * compares the elapsed seconds with that value, and on a match sets eventType to "automatic" and
 * calls answerCall. Until setupBeautyPanel runs, countdownSeconds is 0, so a tick of 0 would
 * answer at once.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class CountdownFragment extends VideoChatCallFragment {

    private static final int DEFAULT_COUNTDOWN = 0;

    @Override
    public final void setupBeautyPanel() {
        super.setupBeautyPanel();
        countdownSeconds = 5;
    }

    public int countdownSeconds = DEFAULT_COUNTDOWN;

    @Override
    public final void onTick(int seconds) {
        String countdown = String.valueOf(countdownSeconds - seconds);
        // Matches only the exact tick count, for example tick 5 after setupBeautyPanel, rather
        // than any later tick.
        if (seconds == countdownSeconds) {
            this.eventType = "automatic";
            answerCall();
        }
    }

    @Override
    public final void applyVipStatus(VCProto.AccountServiceResponse response) {
        super.applyVipStatus(response);
        // Reads the first account only when the response has status 1 and a non-empty account
        // array.
        if (response != null && response.status == 1 &&
                response.accountInfo != null &&
                response.accountInfo.length > 0) {
            VCProto.AccountInfo account = response.accountInfo[0];
        }
    }

    @Override
    public final void stopTicking() {
        super.stopTicking();
    }
}
