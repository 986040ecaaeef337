/*
 * Reads incoming vhub payloads and acts on them directly. The parse loop walks pull events up to
 * the end tag at initialDepth and handles only the vhub start tag, branching on its action
 * attribute. CallIn builds a callee-side Call from the tag's attributes and its JSON add_on,
 * registers it and sends a call check. CallError ends a call, either by sid with a reason read
 * from a child element, or by a chat mid looked up in XMPPCallManager. getMid and getReason
 * advance the same parser the loop uses, so they consume its events.
 */
package co.weldania.xmpp.webrtc.iq;

import android.text.TextUtils;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import app.util3.ChatUtils;

import chat.event.ChatEvent;
import chat.event.EventType;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Provider for vhub elements. It handles CallIn and CallError through XMPPCallManager, and
 * ReChargeSuccess as a ReCharge event, as side effects and always returns null, so no element
 * object reaches the caller.
 */
public class BaseRtcMsgParser extends ExtensionElementProvider<ExtensionElement> {
    @Override
    public ExtensionElement parse(XmlPullParser parser, int initialDepth) throws Exception {
        // A null parser is ignored, with no events consumed.
        if (parser == null)
            return null;

        int state = parser.getEventType();
        // Walks events until the end tag at initialDepth. The START_TAG check comes first,
        // so equals is only reached when getName has a tag name.
        do {
            String name = parser.getName();
            // Nested child tags pass through this check without effect. Only the vhub start tag
            // triggers handling.
            if(state == XmlPullParser.START_TAG && name.equals(BaseRtcInfo.BASE_ELEMENT)) {
                String att_action = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_ACTION);
                String att_sid = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_SID);
                if (BaseRtcInfo.ACTION_CALLIN.equals(att_action)) {
                    String callerId = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALLER);
                    String calleeId = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALLEE);
                    String callType = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_TYPE);
                    String callStream = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_STREAM);
                    String callSource = "";
                    String addon = parser.getAttributeValue(null,BaseRtcInfo.ATTRIBUTE_ADDON);
                    // The call source stays "" when add_on is absent, is not valid JSON, or lacks
                    // call_source, since optString returns "" for a missing key.
                    if (!TextUtils.isEmpty(addon)) {
                        try {
                            JSONObject addonObj = new JSONObject(addon);
                            callSource = addonObj.optString(BaseRtcInfo.ATTRIBUTE_CALL_SOURCE);
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }
                    // Incoming calls from blocked users are ignored
                    if (!isBlocked(callerId)) {
                        // The type and streams attribute values are turned into constants with
                        // valueOf. An exception it throws leaves parse through its throws clause.
                        Call call = new Call(callerId, calleeId, Call.CallType.valueOf(callType), Call.CallStreams.valueOf(callStream),callSource,"normal");
                        call.setCallRole(Call.CallRole.P2P_CALLEE);
                        call.setSid(att_sid);
                        XMPPCallManager.shared().addToCallList(call);
                        XMPPCallManager.shared().sendCallCheck(att_sid);
                    }
                }else if (BaseRtcInfo.ACTION_RECHARGE.equals(att_action)) {
                    // The broker charged the call: SessionManager fetches the account again.
                    ChatUtils.getEvents().source().onNext(new ChatEvent(EventType.ReCharge));
                }else if (BaseRtcInfo.ACTION_CALLERROR.equals(att_action)) {
                    // With a sid, the error reason from the reason child ends that call. Without
                    // one, the call found by the mid child is ended with "chat_cancel", and
                    // nothing happens if no call matches.
                    if (!TextUtils.isEmpty(att_sid)){
                        String errReason = getReason(parser,initialDepth);
                        XMPPCallManager.shared().handleCallEnd(att_sid, errReason,null);
                    }else {
                        String mid = getMid(parser,initialDepth);
                        Call chatCall = XMPPCallManager.shared().getChatCallByMid(mid);
                        if (chatCall != null) {
                            XMPPCallManager.shared().handleCallEnd(chatCall.getSid(), "chat_cancel",null);
                        }
                    }

                }
            }
            // The helpers may already have stopped on the closing tag at initialDepth. Checking
            // before next() keeps the loop from reading past the element.
            if (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)
                break;
            state = parser.next();
        } while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth));

        return null;
    }

    /**
     * Scans forward to the mid start tag and returns the text of the event after it. It returns ""
     * if the end tag at initialDepth comes first or if parsing throws.
     */
    public String getMid(XmlPullParser parser,int initialDepth){
        String mid = "";
        try {
            int state = parser.getEventType();
            do {
                if(state == XmlPullParser.START_TAG && parser.getName().equals(BaseRtcInfo.CHAT_ELEMENT)) {
                    parser.next();
                    mid = parser.getText();
                    break;
                }
                state = parser.next();
            } while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth));
        }catch (Exception e){
            e.printStackTrace();
        }
        return mid;
    }

    /**
     * Same scan as getMid, but for the reason element.
     */
    public String getReason(XmlPullParser parser,int initialDepth){
        String reason = "";
        try {
            int state = parser.getEventType();
            do {
                if(state == XmlPullParser.START_TAG && parser.getName().equals(BaseRtcInfo.ERR_ELEMENT)) {
                    parser.next();
                    reason = parser.getText();
                    break;
                }
                state = parser.next();
            } while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth));
        }catch (Exception e){
            e.printStackTrace();
        }
        return reason;
    }

    private boolean isBlocked(String userName) {
        // An empty name is treated as not blocked, and so is a failed blocking lookup, so the
        // incoming call still goes ahead.
        if(TextUtils.isEmpty(userName))
            return false;

        boolean isBlocked = false;
        try{
            isBlocked = ChatUtils.getBlocking().isBlocked(userName);
        }catch(Exception e){
            e.printStackTrace();
        }
        return isBlocked;
    }
}
