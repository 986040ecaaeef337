package co.weldania.xmpp.webrtc.iq;

import android.text.TextUtils;

import co.weldania.xmpp.iq.CallbackIQ;
import co.weldania.xmpp.iq.CallbackReplyIQ;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Provider for vhub IQs ("vhub", "vshow:vhub"): the video service's answers to the call IQs and
 * the call steps of the other party it passes on as IQ sets. The vhub attributes and the nested
 * rtcnode, face, node and mid elements fill a BaseRtcInfo; a callback or callback_reply element
 * makes it a CallbackIQ or CallbackReplyIQ. The ice-servers element is put on the call of the sid
 * (role and items), where the call screens read them when the ICE update is handled.
 */
public class BaseRtcIQProvider extends IQProvider<IQ> {

    @Override
    public IQ parse(XmlPullParser parser, int initialDepth) throws Exception {
        BaseRtcInfo info = new BaseRtcInfo();
        info.setAction(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_ACTION));
        info.setSid(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_SID));
        info.setCaller(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALLER));
        info.setCallee(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALLEE));
        info.setCallType(callType(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_TYPE)));
        info.setCallStream(callStreams(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_STREAM)));
        info.mIp = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_IP);
        info.mRegion = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_REGION);
        info.hunting = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_HUNTING);
        info.setTarget(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_TARGET));
        info.setRejectType(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_REJECT_TYPE));
        info.setMatchCallType(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALL_TYPE));
        info.mAddon = parser.getAttributeValue(null, BaseRtcInfo.ATTRIBUTE_ADDON);
        info.setTransmitParam(parser.getAttributeValue(null, BaseRtcInfo.TRANSMIT_PARAM));
        String rechargeType = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_RECHARGE_TYPE);
        if (rechargeType != null) {
            info.setRechargeType(rechargeType);
        }

        IQ callbackIq = null;
        Call call = XMPPCallManager.shared().getCallById(info.getSid());
        boolean transmit = BaseRtcInfo.ACTION_TRANSMIT.equals(info.getAction())
                || BaseRtcInfo.ACTION_RTRANSMIT.equals(info.getAction());
        int state = parser.next();
        while (!(state == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)) {
            if (state == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (BaseRtcInfo.RTC_ELEMENT.equals(name)) {
                    info.setmRtcJid(parser.getAttributeValue(null, BaseRtcInfo.RTC_ATT_JID));
                    info.setmRtcMsg(parser.getAttributeValue(null, BaseRtcInfo.RTC_ATT_MSG));
                    info.setmRtcMsgNo(number(parser.getAttributeValue(null, BaseRtcInfo.RTC_ATT_MSGNO)));
                } else if (BaseRtcInfo.FACE_ELEMENT.equals(name)) {
                    info.mFaceHas = parser.getAttributeValue(null, BaseRtcInfo.FACE_ATT_HAS);
                } else if (BaseRtcInfo.NODE_ELEMENT.equals(name)) {
                    // The node's action is the transmit action of Transmit / RTransmit and the
                    // node action of VipChat / HuntingTransmit.
                    String nodeAction = parser.getAttributeValue(null, BaseRtcInfo.NODE_ATT_ACTION);
                    if (transmit) {
                        info.setTransmitAction(nodeAction);
                    } else {
                        info.setNodeAction(nodeAction);
                    }
                    info.setIsSupport(parser.getAttributeValue(null, BaseRtcInfo.EXCHANGEINFO_ATT_ISSUPPORT));
                    info.setNodeResult(parser.getAttributeValue(null, BaseRtcInfo.NODE_ATT_RESULT));
                    info.setIsShowing(parser.getAttributeValue(null, BaseRtcInfo.FACE_ATT_ISSHOWING));
                    info.setIsHuntingBlur("true".equals(parser.getAttributeValue(null, BaseRtcInfo.NODE_ATT_IS_HUNTING_BLUR)));
                } else if (BaseRtcInfo.CHAT_ELEMENT.equals(name)) {
                    info.setMid(parser.nextText());
                } else if (BaseRtcInfo.ICE_ELEMENT.equals(name)) {
                    if (call != null && call.getIceServers() != null) {
                        call.getIceServers().clear();
                        String role = parser.getAttributeValue(null, BaseRtcInfo.ICE_ATT_ROLE);
                        call.setIceRole(TextUtils.isEmpty(role) ? defaultIceRole(call) : role);
                    }
                } else if (BaseRtcInfo.ICE_ITEM_ELEMENT.equals(name)) {
                    if (call != null && call.getIceServers() != null) {
                        call.addIceServer(parser.getAttributeValue(null, BaseRtcInfo.ICE_ATT_URL),
                                parser.getAttributeValue(null, BaseRtcInfo.ICE_ATT_USERNAME),
                                parser.getAttributeValue(null, BaseRtcInfo.ICE_ATT_PWD));
                    }
                } else if (CallbackIQ.CALLBACK_ELEMENT.equals(name)) {
                    CallbackIQ callback = new CallbackIQ(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE);
                    callback.setTarget(info.getTarget());
                    callback.setJid(parser.getAttributeValue(null, CallbackIQ.ELEMENT_JID));
                    callback.setResourceName(parser.getAttributeValue(null, CallbackIQ.ELEMENT_RESOURCE_NAME));
                    callbackIq = callback;
                } else if (CallbackReplyIQ.CALLBACK_REPLY_ELEMENT.equals(name)) {
                    CallbackReplyIQ reply = new CallbackReplyIQ(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE);
                    reply.setTarget(info.getTarget());
                    reply.setJid(parser.getAttributeValue(null, CallbackReplyIQ.ELEMENT_JID));
                    reply.setReply(number(parser.getAttributeValue(null, CallbackReplyIQ.ELEMENT_REPLY)));
                    reply.setReason(parser.getAttributeValue(null, CallbackReplyIQ.ELEMENT_REASON));
                    callbackIq = reply;
                }
            }
            state = parser.next();
        }
        return callbackIq != null ? callbackIq : info;
    }

    /**
     * The ICE role of a call when the service names none: the side that was called answers, the
     * calling side offers.
     */
    public static String defaultIceRole(Call call) {
        return call.getCallRole() == Call.CallRole.P2P_CALLEE || call.getCallRole() == Call.CallRole.CHAT_CALLEE
                ? "answer" : "offer";
    }

    private static Call.CallType callType(String value) {
        for (Call.CallType type : Call.CallType.values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }

    private static Call.CallStreams callStreams(String value) {
        for (Call.CallStreams streams : Call.CallStreams.values()) {
            if (streams.name().equals(value)) {
                return streams;
            }
        }
        return null;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
