package co.weldania.xmpp.webrtc.iq;

import android.text.TextUtils;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.RtcTrsMsg;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.packet.IQ;

/**
 * Request handler for the vhub IQ sets the video service passes on from the other party of a
 * call (BaseRtcIQProvider parses them). Each step goes to XMPPCallManager's method for it; every
 * set is answered with an empty result. Sync mode keeps the steps of a call in the order they
 * came. Callback requests (CallbackIQ) are only answered here: the home screen's stanza listener
 * takes them.
 */
public class BaseRtcIQRequestHandler extends AbstractIqRequestHandler {

    public BaseRtcIQRequestHandler() {
        super(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE, IQ.Type.set, Mode.sync);
    }

    @Override
    public IQ handleIQRequest(IQ iqRequest) {
        if (iqRequest instanceof BaseRtcInfo) {
            handleStep((BaseRtcInfo) iqRequest);
        }
        return IQ.createResultIQ(iqRequest);
    }

    private void handleStep(BaseRtcInfo info) {
        XMPPCallManager manager = XMPPCallManager.shared();
        String sid = info.getSid();
        String action = info.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case BaseRtcInfo.ACTION_WEBRTC: {
                RtcTrsMsg msg = new RtcTrsMsg(info.getmRtcJid(), sid, info.getmRtcMsg());
                msg.setmMsgNo(info.getmRtcMsgNo());
                manager.handleRtcMsgWithNo(msg);
                break;
            }
            case BaseRtcInfo.ACTION_CALLACCEPT:
            case BaseRtcInfo.ACTION_PEERANSWERED: {
                // The called side accepted: this side starts the media session with the ICE
                // servers the step carried (BaseRtcIQProvider put them on the call).
                Call call = manager.getCallById(sid);
                if (call != null && call.getIceRole() == null) {
                    call.setIceRole(BaseRtcIQProvider.defaultIceRole(call));
                }
                manager.handleIceServer(sid);
                break;
            }
            case BaseRtcInfo.ACTION_CALLREJECT:
                manager.handleCallEnd(sid, "by_reject", info.getRejectType());
                break;
            case BaseRtcInfo.ACTION_CALL_CANCEL:
                manager.handleCallEnd(sid, "by_cancel", null);
                break;
            case BaseRtcInfo.ACTION_SESSION_DISCONNECT:
                manager.handleRtcTerminate(sid);
                break;
            case BaseRtcInfo.ACTION_SESSION_FAILED:
                manager.handleRtcFailed(sid);
                break;
            case BaseRtcInfo.ACTION_BLUR:
                manager.handleCallBlur(sid, true);
                break;
            case BaseRtcInfo.ACTION_BLURCANCEL:
                manager.handleCallBlur(sid, false);
                break;
            case BaseRtcInfo.ACTION_HUNTING:
                if (BaseRtcInfo.NODE_ATT_ACTION_HUNTING_BLUR.equals(info.getNodeAction())) {
                    manager.handleCallBlur(sid, info.isHuntingBlur());
                }
                break;
            case BaseRtcInfo.ACTION_RECOGNITION:
                manager.handleFaceRecognition(sid, info.isFaceHas());
                break;
            case BaseRtcInfo.ACTION_RTRANSMIT:
                if (BaseRtcInfo.TRANSMIT_ACTION_FACE_DETECT.equals(info.getTransmitAction())) {
                    manager.handleFaceDetect(info);
                } else if (BaseRtcInfo.TRANSMIT_ACTION_FACE_IGNORE.equals(info.getTransmitAction())) {
                    manager.handleFaceIgnore(info);
                }
                break;
            case BaseRtcInfo.ACTION_TRANSMIT:
                // The other side of a match call cancelled it: on to the next match.
                if (TextUtils.equals(BaseRtcInfo.TRANSMIT_ACTION_CHATCANCEL, info.getTransmitAction())) {
                    manager.handleCallCancel();
                }
                break;
            case BaseRtcInfo.ACTION_VIPCHAT:
                manager.handleVipCall(info);
                break;
            default:
                // CallReady, SessionSuccess, SessionHeartbeat, MatchToFlash, VipCallCharging and
                // the like only tell this side; the result answers them.
                break;
        }
    }
}
