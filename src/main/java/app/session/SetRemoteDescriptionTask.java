/*
 * Applies a remote SDP to the session's peer connection, reporting through the session's
 * sdpObserver. Nothing happens if the connection is null.
 */
package app.session;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class SetRemoteDescriptionTask implements Runnable {
    public final ChatPeerClient session;
    public final SessionDescription sdp;

    @Override
    public final void run() {
        if(session.peerConnection != null) {
            // A new description keeps the original type but carries the text returned by
            // ChatPeerClient.preferH264 with true. That rewritten text is what gets applied, not
            // the received one.
            SessionDescription description = new SessionDescription(sdp.type, ChatPeerClient.preferH264(sdp.description, true));
            PeerConnection connection = session.peerConnection;
            ChatPeerClient client = session;
            connection.setRemoteDescription(client.sdpObserver, description);
        }
    }

    public SetRemoteDescriptionTask(ChatPeerClient session, SessionDescription description) {
        this.session = session;
        sdp = description;
    }
}
