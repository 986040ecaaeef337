/*
 * Handler contract for call signals: most methods take a sid, handleCallCancel takes nothing, and
 * three take a raw message string.
 */
package co.weldania.xmpp.webrtc.xmpp;

public interface IHandleInterface {
    void handleCallBlur(String sid, boolean isBlur);

    void handleCallCancel();

    void handleCallEnd(String sid, String why, String reason);

    void handleCallIn(String message);

    void handleCallResponse(String message);

    void handleFaceRecognition(String sid, boolean isSuccess);

    void handleIceServer(String message);

    void handleRtcFailed(String sid);

    void handleRtcTerminate(String sid);
}
