/*
 * Drives a repeating keep-alive: each Handler message with what 1 schedules the next one 15000 ms
 * later and then asks the owned MatchController for a match, which reports back through this
 * object as its MatchListener.
 */
package app.match;

import chat.model.WebIQResult;

import android.os.Handler;
import android.os.Message;

import co.weldania.xmpp.webrtc.xmpp.Call;

public class HeartbeatTimer implements MatchController.MatchListener, Handler.Callback {
    public MatchController keepAlive;
    public HeartbeatListener listener;
    /**
     * Built during field initialization, so it binds to the Looper of the thread that constructs
     * the timer.
     */
    public Handler handler = new Handler(this);

    public HeartbeatTimer(HeartbeatListener listener) {
        this.listener = listener;
        keepAlive = new MatchController(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // Rescheduling before requestMatch keeps the loop going even if the request throws.
            handler.sendEmptyMessageDelayed(1, 15000);
            keepAlive.requestMatch();
        }
        return true;
    }

    public interface HeartbeatListener {

        void onHeartbeat();

        void onCallChanged(WebIQResult target, Call call, boolean held, String reason);
    }
}
