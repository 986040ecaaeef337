package co.weldania.xmpp.webrtc.xmpp;

/**
 * The call actions XMPPCallManager sends to the other side of a call.
 */
public interface ISendInterface {
    void sendCallAccept(String sessionId);

    void sendCallReady(String sessionId);

    void sendCallCancel(String sessionId);

    void sendCallCheck(String sessionId);

    void sendCallReject(String sessionId, String rejectType);

    void sendFaceRecognition(String sessionId, boolean has);

    void sendHuntingBlur(String sessionId, boolean isBlur);

    void sendP2pCall(Call call);

    void sendMatchCallCancel(Call call, String targetFullJid);

    void sendRtcConnect(String sessionId);

    void sendRtcFail(String sessionId);

    void sendRtcTerminate(String sessionId);

    void sendBlur(String sessionId, boolean isBlur);

    void sendChat(String mid, Call call);

    void sendChatCancel(String mid);
}
