package co.weldania.xmpp.webrtc.xmpp;

/**
 * Told when a one-to-one call ends, with how it ended and how long it lasted.
 */
public interface ICallManagerListener {
    void onCallEnded(XMPPCallManager.CallStatus callStatus, String anchorId, String userId, long duration);
}
