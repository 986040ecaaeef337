/*
 * Single callback for a message tagged with sid, peer id and number.
 */
package co.weldania.xmpp.webrtc.xmpp;

public interface IRtcMessageListener {
    void onMsgReceive(String sid, String peerId, int msgNo, String message);
}
