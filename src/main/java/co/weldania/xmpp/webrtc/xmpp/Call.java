/*
 * Holds the state of one XMPP-signalled WebRTC call and relays RTC events to an ICallListener. The
 * state covers the two parties, the type, the lifecycle state, the ICE servers, the session id and
 * several timers. The constructor builds a CallManager.CallListener, and setRtcService attaches
 * it. That observer turns RTC callbacks into listener calls and into XMPPCallManager actions such
 * as ending the call or queueing a sync message. Most forwards are dropped once the state is
 * CANCEL or OVER. setSid creates the signaling channel, and destroy detaches the RTC service and
 * releases the lists.
 */
package co.weldania.xmpp.webrtc.xmpp;

import co.weldania.xmpp.webrtc.XmppSignalingChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.call.CallManager;

import app.util3.ChatUtils;

public class Call {

    public enum CallRole{ P2P_CALLER, P2P_CALLEE, CHAT_CALLER, CHAT_CALLEE};
    public enum CallType{ P2P, MEETING, MATCH};
    /**
     * The order of these values matters, because setCallState compares ordinals (IDLE 0, CALLING
     * 1, CANCEL 2, OVER 3) and isCallEnded treats the last two as ended.
     */
    public enum CallState {IDLE, CALLING, CANCEL, OVER};
    public enum CallStreams {VIDEO, AUDIO};
    public enum VipCallStatus { REQUEST, ACCEPT, REJECT };

    public static class IceServer {
        public String url;
        public String user;
        public String password;
        /**
         * The one-argument form stores empty strings rather than null for the credentials.
         */
        public IceServer(String url)
        {
            this.url = url; this.user = ""; this.password = "";
        }
        public IceServer(String url, String user, String password)
        {
            this.url = url; this.user = user; this.password = password;
        }
    }

    private CallState mCallState;
    /**
     * Holds the state before the most recent accepted transition.
     */
    private CallState mOldState;
    private CallType type;
    private CallStreams streams;
    private String caller;
    private String callee;
    private String source;
    private String mSourceType;
    private boolean isHunting;
    private boolean isSwap;
    private CallManager mRtcService;

    private ICallListener mListener;
    private List<IceServer> iceServers;
    private String mSid;
    private String mTargetFullJid;
    private CallRole mCallRole;
    private Map<String, String> transmitParam;
    private XmppSignalingChannel mXmppSignalingChannel;
    private long mPublishStartTime;
    /**
     * Stays -1 until onUpdateIce stamps it; it is the base for the connect duration in seconds
     * that is reported on establish, error and terminate.
     */
    private long mConnectingTime = -1;
    private String mMatchId;
    private String callSource;

    private String mMid="";
    /**
     * Stays -1 until onCallEstablished; getCallTime and onCallTerminate measure the talk time from
     * it.
     */
    private long mCallTime=-1;
    private CallManager.CallListener mRtcObserver;
    public int mCheckCount=0;
    private String mIceRole;
    private String mTargetOs;
    private int mTargetVersion;
    private boolean mTargetWorkAccount;
    private long mCallStartTime;
    /**
     * Public counters and queue, set to -1, 0 and empty here; destroy clears and nulls the queue.
     */
    public int mSendNo=-1;
    public int mReceNo=0;
    public LinkedList<RtcTrsMsg> mReceMsgQueue;

    /**
     * Returns elapsed milliseconds since establishment, or 0 before it; for example, established
     * at 10,000 and now 25,000 gives 15,000.
     */
    public long getCallTime() {
        return mCallTime!=-1?System.currentTimeMillis()-mCallTime:0;
    }


    public CallManager.CallState getRtcState() {
        // With no service attached, whether before setRtcService or after destroy, this reports
        // IDLE.
        if (mRtcService!=null) return mRtcService.state;
        return CallManager.CallState.IDLE;
    }

    public Call(String callerEntityId,
                String calleeEntityId,
                CallType type,
                CallStreams streams,
                String callSource,
                String sourceType) {
        // The sid starts empty and no signaling channel exists until setSid is called; role, ICE
        // role and target are also left for setters.
        mSid="";
        mSendNo=-1;
        mReceNo=0;
        transmitParam = new HashMap<>();
        mCallStartTime = System.currentTimeMillis();
        this.caller = callerEntityId;
        this.callee = calleeEntityId;
        this.type = type;
        this.streams = streams;
        this.mCallState = CallState.IDLE;
        this.mOldState = CallState.IDLE;
        this.mSourceType = sourceType;
        mReceMsgQueue = new LinkedList<>();
        this.callSource = callSource;
        iceServers = new ArrayList<>();
        // One observer per call; it takes effect only once setRtcService installs it on a
        // CallManager.
        mRtcObserver = new CallManager.CallListener() {
            @Override
            public void onAccepted() {
            }

            @Override
            public void onInvited() {
            }

            @Override
            public void onCallEstablished() {
                // Resets the publish timestamp, so getPublishStartTime reads 0 after
                // establishment.
                mPublishStartTime = 0;
                mCallTime = System.currentTimeMillis();
                setCallState(Call.CallState.CALLING,"");
                // If the state was already CANCEL or OVER, the CALLING request above is ignored
                // and this check suppresses the notification.
                if (mListener!=null && !isCallEnded()){
                    // seconds since ICE update started, or -1 if never started
                    long contime = -1;
                    if(mConnectingTime != -1) {
                        contime = (System.currentTimeMillis() - mConnectingTime) / 1000;
                    }
                    mListener.onCallEstablished(mSid,contime);
                }
            }
            @Override
            public void onServerConnected() {
                onRtcConnected();
                // Only the side whose ICE role is "offer" sends the invite, so setIceRole must
                // have run before the server connects, because mIceRole is dereferenced here.
                if ( mIceRole.equals("offer") && mRtcService!=null){
                    String myEntityId = ChatUtils.getAuth().getCurrentUserEntityID();

                    // invite whichever party is not the current user
                    if (callee!=null && !callee.equals(myEntityId))mRtcService.invite(callee);
                    else mRtcService.invite(caller);
                }
                // Sent on every connect regardless of role: the peerid slot carries "CalleeSync",
                // the body is empty, and the manager assigns the message number.
                RtcTrsMsg m = new RtcTrsMsg("CalleeSync",mSid,"");
                XMPPCallManager.shared().handleRtcMsgWithNo(m);
            }
            @Override
            public void onServerDisconnected(String reason) {
                // A server disconnect during a live call ends it through the manager with reason
                // "call_over".
                if (!isCallEnded())XMPPCallManager.shared().handleCallEnd(mSid,"call_over",reason);

            }
            @Override
            public void onMessageReceived(String sdp) {
            }



            @Override
            public void onStreamAdded() {
                if (mListener!=null && !isCallEnded())mListener.onStreamAdded(mSid);
            }

            public void onConnectionStatsUpdate(ConnectionStats stats) {
            }
            @Override
            public void onCallToPublish() {
                mPublishStartTime = System.currentTimeMillis();
                if (mListener!=null && !isCallEnded())mListener.onCallToPublish(mSid);
            }
            @Override
            public void onPublishResult(boolean b, String reason) {
                if (mListener!=null && !isCallEnded())mListener.onPublishResult(mSid,b,reason);
                // The listener sees the publish result first; a failure then ends the call with
                // "publish_fail".
                if (!isCallEnded() && !b){
                    XMPPCallManager.shared().handleCallEnd(mSid,"publish_fail",null);
                }
            }
        };
    }

    public void destroy()
    {
        // Clearing the listener first means that observer callbacks fired during teardown reach no
        // listener.
        mListener = null;
        if (mRtcService!=null) {
            int crs = mRtcService.state.ordinal();
            // tear down only while the RTC session is active
            if (crs> CallManager.CallState.IDLE.ordinal() && crs< CallManager.CallState.DISCONNECTED.ordinal()) {
                mRtcService.teardown();
            }
            CallManager m = mRtcService;
            // Unhooks the observer and signaling so the CallManager keeps no reference back into
            // this call.
            m.listener = null;
            m.signaling = null;
        }
        mRtcService = null;
        if (iceServers!=null)
        {
            iceServers.clear(); iceServers = null;
        }
        if (mReceMsgQueue!=null)
        {
            mReceMsgQueue.clear();
            mReceMsgQueue=null;
        }
    }

    public void onCallBlur(boolean b) {
        if (mListener!=null && !isCallEnded())mListener.onCallBlur(mSid,b);
    }

    public void onCallError(String sid, String reason) {
        // There is no ended-state check, so errors are still reported after CANCEL or OVER. The
        // connect time uses integer seconds: started 3,500 ms ago gives 3, and it is -1 if never
        // started.
        if (mListener!=null) {
            long contime=-1;
            if(mConnectingTime > -1) {
                contime = (System.currentTimeMillis() - mConnectingTime) / 1000;
            }
            mListener.onCallError(mSid, sid, reason,contime);
        }
    }

    public void onCallTerminate(String reason, String type) {
        // Reports talk time and connect time in whole seconds, each -1 if its timer never started;
        // this works even after the call has ended.
        if (mListener!=null) {
            long time = -1;
            if (mCallTime!=-1)time = (System.currentTimeMillis() - mCallTime)/1000;
            long contime=-1;
            if(mConnectingTime > -1){
                contime = (System.currentTimeMillis()-mConnectingTime)/1000;
            }
            if (mListener!=null)mListener.onCallTerminate(mSid,time, reason,type ,contime);
        }
     }

    public void onFaceDetect(boolean b) {
        if (mListener!=null && !isCallEnded()) mListener.onFaceDetect(mSid,b);
    }

    public void onFaceIgnore() {
        if (mListener!=null && !isCallEnded())mListener.onFaceIgnore(mSid);
    }

    public void onFaceRecognition(boolean b) {
        if (mListener!=null && !isCallEnded())mListener.onFaceRecognition(mSid,b);
    }

    public void onRtcConnected() {
        if (mListener!=null && !isCallEnded())mListener.onRtcConnected(mSid);
    }

    public void onUpdateIce() {
        // Each accepted call restarts the connect timer, but only while a listener exists and the
        // call is live.
        if (mListener!=null && !isCallEnded()) {
            mConnectingTime = System.currentTimeMillis();
            mListener.onUpdateIce(mSid);
        }
    }

    public void onVipCall(VipCallStatus vipStatus) {
        if (mListener!=null && !isCallEnded()) mListener.onVipCall(mSid,vipStatus);
    }

    public void onVipCallInfo(boolean b) {
        if (mListener!=null && !isCallEnded())mListener.onVipCallInfo(mSid,b);
    }

    // state only moves forward
    synchronized public void setCallState(CallState newState, String reason) {
        // For example, from CALLING a move to CANCEL (2 > 1) is applied, while IDLE is ignored.
        // The listener hears before the fields change, and not at all when leaving an ended state,
        // so CANCEL to OVER is silent.
        if (newState.ordinal() > mCallState.ordinal())
        {
            if (mListener!=null && !isCallEnded())mListener.onCallStateChange(mSid,mCallState,newState);
            mOldState=mCallState;
            mCallState = newState;
        }
    }

    public void setRtcService(CallManager rtcService) {
        // The argument must be non-null because its listener field is written at once.
        mRtcService = rtcService;
        mRtcService.listener = mRtcObserver;
    }

    public void setSid(String sid) {
        // Each call replaces the signaling channel with one bound to the new sid; getXmppChannel
        // returns null before the first call.
        mSid = sid;
        mXmppSignalingChannel = new XmppSignalingChannel(this.mSid);
    }

    /**
     * Null credentials become empty strings; this must run before destroy, which nulls the list.
     */
    public void addIceServer(String url, String username, String password){
        if (username==null) username="";
        if (password==null) password="";
        iceServers.add(new IceServer(url,username,password));
    }

    public CallRole getCallRole() {
        return mCallRole;
    }

    public String getCallSource() {
        return callSource;
    }

    public long getCallStartTime() {
        return mCallStartTime;
    }

    public CallState getCallState() {
        return mCallState;
    }

    public CallType getCallType() {
        return type;
    }

    public String getCallee() {
        return callee;
    }

    public String getCaller() {
        return caller;
    }

    /**
     * Returns the live list, not a copy, and null after destroy.
     */
    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public String getMatchId() {
        return mMatchId;
    }

    public String getMid() {
        return mMid;
    }

    public CallState getOldState() {
        return mOldState;
    }

    public long getPublishStartTime() {
        return mPublishStartTime;
    }

    public String getSid() {
        return mSid;
    }

    public String getSource() {
        return source;
    }

    public String getSourceType() {
        return mSourceType;
    }

    public CallStreams getStreams() {
        return streams;
    }

    public String getTargetFullJid() {
        return mTargetFullJid;
    }

    /**
     * Returns the live map, so callers' changes affect this call.
     */
    public Map<String, String> getTransmitParam() {
        return transmitParam;
    }

    public XmppSignalingChannel getXmppChannel() {
        return mXmppSignalingChannel;
    }

    public boolean isCallEnded() {
        return (mCallState == CallState.CANCEL || mCallState == CallState.OVER);
    }

    public boolean isHunting() {
        return isHunting;
    }

    public boolean isSwap() {
        return isSwap;
    }

    public void putTransmitParam(String key, String value) { transmitParam.put(key, value); }

    public void setCallListener(ICallListener listener) {
        mListener = listener;
    }

    public void setCallRole(CallRole callRole) {
        mCallRole = callRole;
    }

    public void setCallStartTime(long callStartTime) {
        mCallStartTime = callStartTime;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setHunting(boolean hunting) {
        isHunting = hunting;
    }

    public void setIceRole(String iceRole) {
        mIceRole = iceRole;
    }

    public String getIceRole() {
        return mIceRole;
    }

    public void setMatchId(String matchId) {
        mMatchId = matchId;
    }

    public void setMid(String mid) {
        mMid = mid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceType(String sourceType) {
        mSourceType = sourceType;
    }

    public void setSwap(boolean swap) {
        isSwap = swap;
    }

    public void setTargetFullJid(String targetFullJid) {
        mTargetFullJid = targetFullJid;
    }
}
