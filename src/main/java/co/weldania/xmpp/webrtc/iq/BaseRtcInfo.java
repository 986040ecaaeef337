/*
 * Builds outgoing vhub IQ packets for call signalling. The no-argument constructor addresses each
 * packet from the client's full JID to the video service. The Call constructor copies caller,
 * callee, type, streams, sid, source, region and JSON-encoded extras from a Call, and setters fill
 * the fields that only some actions use. When Smack serializes the IQ, getIQChildElementBuilder
 * writes the shared attributes on the vhub element, adds a few more only for certain actions, then
 * appends at most one child element chosen by mAction. Boolean flags are held as strings so they
 * can be written straight into attributes.
 */
package co.weldania.xmpp.webrtc.iq;

import android.text.TextUtils;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import app.util3.ChatUtils;

import app.chat.data.ServiceConfig;

import org.jivesoftware.smack.packet.IQ;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseRtcInfo extends IQ {
    public static final String NODE_ACTION_REQUEST = "request";
    public static final String NODE_ACTION_RESPONSE = "response";
    public static final String NODE_ACTION_EXCHANGEINFO = "exchangeInfo";

    public static final String BASE_NAMESPACE = "vshow:vhub";
    public static final String BASE_RESULT_NAMESPACE = "vshow:vhub-result";
    public static final String BASE_ELEMENT = "vhub";
    public static final String RTC_ELEMENT = "rtcnode";
    public static final String FACE_ELEMENT = "face";
    public static final String ERR_ELEMENT = "reason";
    public static final String NODE_ELEMENT = "node";
    public static final String CHAT_ELEMENT = "mid";

    public static final String BASE_ATT_CALLER = "caller";
    public static final String BASE_ATT_CALLEE = "callee";
    public static final String BASE_ATT_TYPE = "type";
    public static final String BASE_ATT_STREAM = "streams";
    public static final String BASE_ATT_SOURCETYPE = "sourceType";
    public static final String BASE_ATT_IP = "ip";
    public static final String BASE_ATT_REGION = "region";
    public static final String BASE_ATT_SID = "sid";
    public static final String BASE_ATT_HUNTING = "hunting";
    public static final String BASE_ATT_GPHONETYPE = "GPhoneType";
    public static final String BASE_ATT_CALL_TYPE = "callerMatchType";
    public static final String BASE_ATT_TARGET = "target";
    public static final String BASE_ATT_REJECT_TYPE = "rejectType";
    public static final String BASE_ATT_IS_WAIT_MODE = "is_wait_mode";
    public static final String BASE_ATT_WAIT_MODE_TIME = "wait_mode_time";
    public static final String ATTRIBUTE_PACKAGE_NAME = "pkgName";
    public static final String ATTRIBUTE_VERSION = "version";
    public static final String ATTRIBUTE_OS = "os";
    public static final String ATTRIBUTE_ADDON = "add_on";
    public static final String ATTRIBUTE_ENABLE_CALL_BACK = "enable_call_back";
    public static final String ATTRIBUTE_RESOURCE_NAME = "resource_name";
    public static final String BASE_ATT_RECHARGE_TYPE = "recharge_type";
    public static final String BASE_ATT_ACTION = "action";

    public static final String TRANSMIT_ACTION_FACE_IGNORE = "faceIgnore";
    public static final String TRANSMIT_ACTION_CHATCANCEL = "chatCancel";
    public static final String TRANSMIT_ACTION_FACE_DETECT = "faceDetect";

    /**
     * Values of the action attribute on vhub. getIQChildElementBuilder branches on several of
     * them, and BaseRtcMsgParser reacts to CallIn, ReChargeSuccess and CallError.
     */
    public static final String ACTION_WEBRTC = "WebRTCContent";
    public static final String ACTION_RECOGNITION = "Recognition";
    public static final String ACTION_TRANSMIT = "Transmit";
    public static final String ACTION_SESSION_CONNECTED = "SessionSuccess";
    public static final String ACTION_SESSION_FAILED = "SessionFail";
    public static final String ACTION_CALLREADY = "CallReady";
    public static final String ACTION_CALLREJECT = "CallReject";
    public static final String ACTION_CALLERROR = "CallError";
    public static final String ACTION_CALLACCEPT = "CallAccept";
    public static final String ACTION_CALLCHECK = "CallCheck";
    public static final String ACTION_RTRANSMIT = "RTransmit";
    public static final String ACTION_CALLIN = "CallIn";
    public static final String ACTION_BLUR = "Blur";
    public static final String ACTION_VIPCHAT = "VipChat";
    public static final String ACTION_CHATCANCEL = "ChatCancel";
    public static final String ACTION_CHAT = "Chat";
    public static final String ACTION_VIPCALL_CHARGING = "VipCallCharging";
    public static final String ACTION_P2PCALL = "SessionRequest";
    public static final String ACTION_PEERANSWERED = "PeerAnswered";
    public static final String ACTION_CALL_CANCEL = "CallCancel";
    public static final String ACTION_RMID_CHECK = "RMidCheck";
    public static final String ACTION_HEARTBEAT = "SessionHeartbeat";
    public static final String ACTION_HUNTING = "HuntingTransmit";
    public static final String ACTION_BLURCANCEL = "BlurCancel";
    public static final String ACTION_MATCH_TO_FLASH= "MatchToFlash";
    public static final String ACTION_RECHARGE = "ReChargeSuccess";
    public static final String ACTION_SESSION_DISCONNECT = "SessionTerminate";

    public static final String TRANSMIT_PUBLIC_ELEMENT = "node";
    public static final String TRANSMIT_PARAM = "transmitParam";
    public static final String TRANSMIT_PUBLIC_ATT = "action";

    public static final String ICE_ELEMENT = "ice-servers";
    public static final String ICE_ATT_USERNAME = "username";
    public static final String ICE_ITEM_ELEMENT="item";
    public static final String ICE_ATT_PWD = "credential";
    public static final String ICE_ATT_ROLE = "role";
    public static final String ICE_ATT_URL = "url";

    public static final String RTC_ATT_JID = "rtcjid";
    public static final String RTC_ATT_MSGNO = "rtcmsgno";
    public static final String RTC_ATT_MSG = "rtcmessage";

    public static final String FACE_ATT_HAS = "facehas";
    public static final String FACE_ATT_ISSHOWING = "isShowing";

    public static final String EXCHANGEINFO_ATT_ISSUPPORT = "isSupport";

    public static final String NODE_ATT_ACTION = "action";
    public static final String NODE_ATT_RESULT = "result";
    public static final String NODE_ATT_ACTION_HUNTING_BLUR = "huntingBlur";
    public static final String NODE_ATT_IS_HUNTING_BLUR = "isHuntingBlur";
    public static final String RESPONSE_ATT_RESULT="result";
    public static final String ATTRIBUTE_CALL_SOURCE="call_source";

    private String mTransmitAction;
    private String isHuntingBlur;

    /**
     * The flags in these fields use "yes"/"no", while isHuntingBlur uses "true"/"false", and
     * readers match those exact strings. Null means unset.
     */
    public String mFaceHas = null;
    private String mNodeAction = null;
    private String mNodeResult = null;
    private String mIsSupport = null;
    private boolean mIsWaitMode = false;
    private String mWaitModeTime = null;
    private String mIsShowing = null;

    public String mRtcJid;
    public String mRtcMsg;
    /**
     * Sent through String.valueOf in the WebRTCContent child, so a number is always written, 0 if
     * never set.
     */
    public int mRtcMsgNo;
    public String mAction;
    public Call.CallType mType;
    public Call.CallStreams mStreams;
    public String mSid;
    public String mIp;
    public String mRegion;
    public String mCaller;
    public String mCallee;
    public String hunting;
    public String osType;
    public String versionCode;
    public String pkgName;
    public String mAddon;
    public String mMid;
    private String transmitParam=null;
    /**
     * Defaults to "server" and is written only for SessionRequest and RMidCheck packets.
     */
    public String rechargeType="server";
    public String rejectType;

    private String mSourceType;
    private String mMatchId;
    private String target;
    private String matchCallType;

    public BaseRtcInfo() {
        super(BASE_ELEMENT, BASE_NAMESPACE);
        // The full JID has to be initialised before fullFromJid is read on the next line, or the
        // from address would not reflect it.
        XMPPIQManager.share().initFullJId();
        setFrom(XMPPIQManager.share().fullFromJid);

        setTo(XMPPManager.shared().getVideoServiceName());
    }

    public boolean isFaceHas() {
        // Null or empty gives false, and only the exact value "yes" counts as true.
        return !TextUtils.isEmpty(mFaceHas) && mFaceHas.equals("yes");
    }

    public void setFaceHas(boolean faceHas) {
        if (faceHas) {
            mFaceHas = "yes";
        } else {
            mFaceHas = "no";
        }
    }

    public void setIsShowing(boolean isShowing) {
        if (isShowing) {
            mIsShowing = "yes";
        } else {
            mIsShowing = "no";
        }
    }

    public void setIsSupport(boolean isSupport) {
        if (isSupport) {
            mIsSupport = "yes";
        } else {
            mIsSupport = "no";
        }
    }

    /**
     * Encodes as "true"/"false" rather than the "yes"/"no" of the other flag setters, and
     * isHuntingBlur below accepts only "true".
     */
    public void setIsHuntingBlur(boolean isHuntingBlur) {this.isHuntingBlur = isHuntingBlur ? "true" : "false";}

    public boolean isHuntingBlur() {return "true".equals(isHuntingBlur);}
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Every attribute has to be added before rightAngleBracket closes the vhub start tag. The
        // order of the calls here is the order the attributes appear in the XML.
        xml.optAttribute(BASE_ATT_ACTION, mAction);
        xml.optAttribute(BASE_ATT_SID, mSid);
        xml.optAttribute(BASE_ATT_CALLEE, mCallee);
        xml.optAttribute(BASE_ATT_CALLER, mCaller);

        // When no type is set, an empty string is passed instead of null. The same holds for
        // streams below.
        String tmpCallType = "";
        if (mType != null) {
            tmpCallType = mType.toString();
        }
        xml.optAttribute(BASE_ATT_TYPE, tmpCallType);

        String tmpStream = "";
        if (mStreams != null) {
            tmpStream = mStreams.toString();
        }
        xml.optAttribute(BASE_ATT_STREAM, tmpStream);
        xml.optAttribute(BASE_ATT_IP, mIp);
        xml.optAttribute(BASE_ATT_REGION, mRegion);
        xml.optAttribute(BASE_ATT_HUNTING, hunting);
        xml.optAttribute(BASE_ATT_TARGET,target);

        // rejectType goes out only with CallReject.
        if (TextUtils.equals(mAction,ACTION_CALLREJECT)){
            xml.optAttribute(BASE_ATT_REJECT_TYPE,rejectType);
        }
        // Example: action SessionRequest with sourceType "match" adds recharge_type="server" (the
        // default), sourceType="match" and matchId. RMidCheck with the same source would also add
        // callerMatchType.
        if (TextUtils.equals(mAction,ACTION_P2PCALL) || TextUtils.equals(mAction,ACTION_RMID_CHECK)) {
            xml.optAttribute(BASE_ATT_RECHARGE_TYPE,rechargeType);
            xml.optAttribute(BASE_ATT_SOURCETYPE,mSourceType);
            if ("match".equals(mSourceType) || TextUtils.equals(mSourceType,"match_flash")){
                xml.optAttribute("matchId",mMatchId);
            }
            if (TextUtils.equals(mAction, ACTION_RMID_CHECK)){
                xml.optAttribute(BASE_ATT_CALL_TYPE,matchCallType);
            }
        }
        // Package name and version are read from ServiceConfig.shared on each serialization, and
        // os is fixed to "android".
        xml.optAttribute(ATTRIBUTE_PACKAGE_NAME, ServiceConfig.shared.appName);
        xml.optAttribute(ATTRIBUTE_VERSION,String.valueOf(ServiceConfig.shared.versionCode));
        xml.optAttribute(ATTRIBUTE_OS,"android");

        xml.optAttribute(ATTRIBUTE_ADDON,mAddon);
        xml.optAttribute(TRANSMIT_PARAM,transmitParam);
        xml.rightAngleBracket();

        // mAction must be set before serialization because equals is called on it here. An action
        // with no branch below yields a vhub with attributes and no child element.
        if (mAction.equals(ACTION_WEBRTC)) {
            xml.halfOpenElement(RTC_ELEMENT);
            xml.optAttribute(RTC_ATT_JID, mRtcJid);
            xml.optAttribute(RTC_ATT_MSG, mRtcMsg);
            xml.optAttribute(RTC_ATT_MSGNO, String.valueOf(mRtcMsgNo));
            xml.rightAngleBracket();
            xml.closeElement(RTC_ELEMENT);
        } else if (mAction.equals(ACTION_RECOGNITION)) {
            xml.halfOpenElement(FACE_ELEMENT);
            xml.optAttribute(FACE_ATT_HAS, mFaceHas);
            xml.rightAngleBracket();
            xml.closeElement(FACE_ELEMENT);
        } else if (ACTION_VIPCHAT.equals(mAction)) {
            xml.halfOpenElement(NODE_ELEMENT);
            xml.optAttribute(NODE_ATT_ACTION, mNodeAction);
            xml.optAttribute(EXCHANGEINFO_ATT_ISSUPPORT, mIsSupport);
            xml.optAttribute(NODE_ATT_RESULT,mNodeResult);
            xml.rightAngleBracket();
            xml.closeElement(NODE_ELEMENT);
        } else if (mAction.equals(ACTION_TRANSMIT)) {
            xml.halfOpenElement(NODE_ELEMENT);
            xml.optAttribute(NODE_ATT_ACTION, mTransmitAction);
            if (TRANSMIT_ACTION_CHATCANCEL.equals(mAction)){

            }
            xml.rightAngleBracket();
            xml.closeElement(NODE_ELEMENT);
        } else if (mAction.equals(ACTION_RTRANSMIT)) {
            xml.halfOpenElement(NODE_ELEMENT);
            xml.optAttribute(NODE_ATT_ACTION, mTransmitAction);
            // isShowing is added only for the faceDetect transmit action, so setIsShowing has no
            // effect on other RTransmit packets.
            if (TRANSMIT_ACTION_FACE_DETECT.equals(mTransmitAction)) {
                xml.optAttribute(FACE_ATT_ISSHOWING, mIsShowing);
            }
            xml.rightAngleBracket();
            xml.closeElement(NODE_ELEMENT);
        }

        return xml;
    }

    /**
     * Fills the packet from a Call and sets mAction. The remaining action-specific fields are left
     * for setters.
     */
    public BaseRtcInfo(Call call,String action) {
        this();
        XMPPCallManager xmppCallManager = XMPPCallManager.shared();
        String ip = xmppCallManager.getClientIP();
        mIp = ip;
        User cu = ChatUtils.getCurrentUser();
        // Region stays empty when there is no current user.
        mRegion = "";
        if (cu != null) {
            mRegion = cu.getCountryCode();
        }
        mCaller = call.getCaller();
        mCallee = call.getCallee();
        mType = call.getCallType();
        mStreams = call.getStreams();
        hunting = call.isHunting() ? "true" : "false";
        mSourceType = call.getSourceType();
        // Uses the same match/match_flash test as the serializer, so matchId is copied only when
        // it will be written.
        if ("match".equals(mSourceType) || TextUtils.equals(mSourceType,"match_flash")){
            mMatchId = call.getMatchId();
        }
        // A null or empty call sid becomes "", so a packet built here starts with a non-null sid.
        if (TextUtils.isEmpty(call.getSid())) {
            mSid = "";
        } else {
            mSid = call.getSid();
        }

        mAction = action;
        // Produces for example {"call_source":"x"}. If put throws, mAddon stays null.
        JSONObject addonObj = new JSONObject();
        try{
            addonObj.put(ATTRIBUTE_CALL_SOURCE,call.getCallSource());
            mAddon = addonObj.toString();
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Each entry of the call's transmit parameter map becomes a JSON member. An empty map
        // gives "{}", and on an exception the entries already put are still stored.
        JSONObject TransmitParamObj = new JSONObject();
        try{
            for(String key : call.getTransmitParam().keySet()){
                TransmitParamObj.put(key,call.getTransmitParam().get(key));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        setTransmitParam(TransmitParamObj.toString());
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Written only for RMidCheck packets.
     */
    public void setMatchCallType(String matchCallType) { this.matchCallType = matchCallType;}

    public void setTransmitAction(String transmitAction) {
        // Used as the node action for both Transmit and RTransmit packets.
        mTransmitAction = transmitAction;
    }

    public String getCallee() {
        return mCallee;
    }

    public String getCaller() {
        return mCaller;
    }

    /**
     * Stores the raw value without the yes/no mapping. isSupport below is true only for exactly
     * "yes".
     */
    public void setIsSupport(String isSupport) {
        this.mIsSupport = isSupport;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public boolean isShowing() {
        return "yes".equals(mIsShowing);
    }

    public void setIsShowing(String isShowing) {
        this.mIsShowing = isShowing;
    }

    public String getTransmitAction() {
        return mTransmitAction;
    }

    public boolean isSupport() {
        return "yes".equals(mIsSupport);
    }

    public Call.CallStreams getCallStream() {
        return mStreams;
    }

    public void setCallStream(Call.CallStreams streams) {
        mStreams = streams;
    }

    public void setCallType(Call.CallType callType) {
        mType = callType;
    }

    public Call.CallType getCallType() {
        return mType;
    }

    public String getNodeAction() {
        return mNodeAction;
    }

    public void setNodeAction(String mNodeAction) {
        // Written as the node action only in VipChat packets.
        this.mNodeAction = mNodeAction;
    }

    public void setNodeResult(String nodeResult) {
        mNodeResult = nodeResult;
    }

    /**
     * True only when the node result is exactly "accept". Null or any other value gives false.
     */
    public boolean isVipCallAccept() {
        return "accept".equals(mNodeResult);
    }

    public void setIsWaitMode(boolean isWaitMode) {
        this.mIsWaitMode = isWaitMode;
    }

    public void setWaitModeTime(String waitModeTime) {
        this.mWaitModeTime = waitModeTime;
    }

    public String getSid() {
        return mSid;
    }

    public void setSid(String sid) {
        mSid = sid;
    }

    public String getMid() {
        return mMid;
    }

    public void setMid(String mid) {
        mMid = mid;
    }

    public void setCaller(String caller) {
        this.mCaller = caller;
    }

    public void setCallee(String callee) {
        this.mCallee = callee;
    }

    public void setOsType(String os) {
        this.osType = os;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getNodeResult() {
        return mNodeResult;
    }

    public String getmRtcJid() {
        return mRtcJid;
    }

    public void setmRtcJid(String mRtcJid) {
        this.mRtcJid = mRtcJid;
    }

    public String getmRtcMsg() {
        return mRtcMsg;
    }

    public void setmRtcMsg(String mRtcMsg) {
        this.mRtcMsg = mRtcMsg;
    }

    public int getmRtcMsgNo() {
        return mRtcMsgNo;
    }

    public void setmRtcMsgNo(int mRtcMsgNo) {
        this.mRtcMsgNo = mRtcMsgNo;
    }

    public String getTransmitParam() {
        return transmitParam;
    }

    /**
     * Replaces the JSON string the Call constructor built. Passing null drops the transmitParam
     * attribute.
     */
    public void setTransmitParam(String transmitParam) {
        this.transmitParam = transmitParam;
    }

    public String getRechargeType() {return rechargeType;}

    public void setRechargeType(String rechargeType) {this.rechargeType = rechargeType;}

    /**
     * Written only when the action is CallReject.
     */
    public void setRejectType(String rejectType) {this.rejectType = rejectType;}

    public String getRejectType() {return rejectType;}

    public String getTarget() {return target;}

    public String getMatchCallType() {return matchCallType;}

    public void setPkgName(String pkgName){this.pkgName=pkgName;}
}
