package co.weldania.xmpp;

import android.os.Handler;
import android.os.Looper;

import co.weldania.xmpp.iq.AnchorIQ;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.IQ;

/**
 * While an anchor is online (idle or busy), tells the anchor list service every minute that it
 * still is, with an OnlineHeartBeat IQ. Turned on and off by the anchor's status changes.
 */
public class AnchorOnlineHeartBeat {

    public static final long INTERVAL_MILLIS = 60 * 1000L;

    private static AnchorOnlineHeartBeat instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean enabled;

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            sendBeat();
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public static synchronized AnchorOnlineHeartBeat share() {
        if (instance == null) {
            instance = new AnchorOnlineHeartBeat();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Turning it on sends a beat at once, then one a minute; turning it off stops them. */
    public synchronized void enableBeat(boolean enable) {
        if (enable == enabled) {
            return;
        }
        enabled = enable;
        handler.removeCallbacks(beat);
        if (enable) {
            handler.post(beat);
        }
    }

    private void sendBeat() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (connection == null || !connection.isConnected() || !connection.isAuthenticated()) {
            return;
        }
        try {
            AnchorIQ iq = new AnchorIQ(AnchorIQ.ActionType.OnlineHeartBeat, null, null);
            XMPPIQManager.share().initFullJId();
            iq.setFrom(XMPPIQManager.share().fullFromJid);
            iq.setTo(XMPPManager.shared().getAnchorListServiceName());
            iq.setType(IQ.Type.set);
            connection.sendStanza(iq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
