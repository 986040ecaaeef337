/*
 * Callback contract for call events, where every method receives the call's sid first so an
 * implementation can tell concurrent calls apart.
 */
package co.weldania.xmpp.webrtc.xmpp;

public interface ICallListener {

    void onCallToPublish(String sid);

    void onCallEstablished(String sid, long connectingTime);

    void onPublishResult(String sid, boolean success, String reason);

    void onStreamAdded(String sid);

    /**
     * Passing both the old and new Call.CallState lets implementations react to specific
     * transitions without tracking the previous state themselves.
     */
    void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState);

    void onCallBlur(String sid, boolean isBlur);

    void onRtcConnected(String sid);

    void onCallError(String sid, String code, String msg, long connectingTime);

    void onCallTerminate(String sid, long callTime, String why, String reason, long connectingTime);

    void onFaceDetect(String sid, boolean isSuccess);

    void onFaceRecognition(String sid, boolean isSuccess);

    void onFaceIgnore(String sid);

    void onUpdateIce(String sid);

    void onVipCall(String sid, Call.VipCallStatus status);

    void onVipCallInfo(String sid, boolean isSuccess);
}
