/*
 * Runnable that starts handling an incoming call. It marks the call source as FCM, clears the
 * current call id, logs the call-in event and then opens the ringing screen for the caller as a
 * video call.
 */
package app.databinding;

import app.live.call.callback.AppUtils;
import app.analytics3.EventTracker;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.live.videochat.App;
import com.live.videochat.module.live.LiveActivity;

public class UpdateLauncher
        implements Runnable {
    public final App vcCall;
    public final String from;
    public final Call callObj;

    public UpdateLauncher(App vCall, String f, Call call) {
        vcCall = vCall;
        from = f;
        callObj = call;
    }

    @Override
    public void run() {
        App.markCallSourceFcm();
        App.currentCallId = null;
        // The third argument is the call source looked up from the caller id passed in as from.
        EventTracker.logCallIn(true, "app_receiver", AppUtils.getCallSourceById(from), "online", this.callObj);
        LiveActivity.startRing(vcCall.getApplicationContext(), from, "VIDEO");

    }
}
