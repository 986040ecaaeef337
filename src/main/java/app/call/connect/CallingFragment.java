/*
 * Ringing-state variant of StarConnectFragment that answers the call by itself when its countdown
 * reaches a fixed limit. newInstance packs the ring state, call id and wait-mode flag into the
 * arguments. setupViews sets the limit to 5 seconds, and onCountdownTick checks each tick against
 * it.
 */
package app.call.connect;

import app.live.call.callback.CallState;

import android.os.Bundle;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class CallingFragment extends StarConnectFragment {
    public int countdownSeconds;

    public static CallingFragment newInstance(String callId, boolean waitMode) {

        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CONVER_STATE", CallState.RING);
        args.putString("callid", callId);
        args.putBoolean("EXTRA_WAIT_MODE", waitMode);
        CallingFragment fragment = new CallingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        countdownSeconds = 5;
    }

    @Override
    public void cancelCountdown() {
        super.cancelCountdown();
    }

    @Override
    public void onCountdownTick(int seconds) {
        String.valueOf(countdownSeconds - seconds);

        // The test is exact equality, so with a limit of 5 only a tick reporting exactly 5 answers
        // the call; a tick that jumps past 5 never does.
        if (seconds == countdownSeconds) {
            //倒计时结束，接通电话
            type = "automatic";
            answerCall();
        }
    }

    @Override
    public void onVipStatusLoaded(VCProto.AccountServiceResponse response) {
        super.onVipStatusLoaded(response);
        if (response != null && response.status == 1) {
            VCProto.AccountInfo[] array = response.accountInfo;
            if (array != null && array.length > 0) {
                VCProto.AccountInfo accountInfo = array[0];
                if (accountInfo != null) {
                    VCProto.UserAccount userAccount = accountInfo.userAccount;
                }
            }

        }
    }

}
