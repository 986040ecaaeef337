/*
 * Keeps one process-wide list of calls and turns call actions into XMPP IQ stanzas, while a single
 * background handler thread carries out every send and every incoming WebRTC delivery in the order
 * they were posted. Outgoing actions build a BaseRtcInfo from a Call and post it as
 * MSG_TRAN_CALL_IQ or MSG_TRAN_RTC_IQ, and the handler passes it to XMPPIQManager. Incoming WebRTC
 * messages are first queued on their call by MSG_NEW_TRAN_RTC, then drained to the call's channel
 * in sequence-number order by MSG_TRAN_RTC. Ending a call marks it CANCEL and posts
 * MSG_CALL_ERROR, whose handler tells the listener and the call. A separate heartbeat thread scans
 * the list every five seconds to send heartbeats, time out stale calls and remove ended ones, and
 * it sleeps on mRvBlock while the list is empty.
 */
package co.weldania.xmpp.webrtc.xmpp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.webrtc.iq.BaseRtcIQProvider;
import co.weldania.xmpp.webrtc.iq.BaseRtcIQRequestHandler;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.iq.BaseRtcMsgParser;

import java.util.ArrayList;
import java.util.Objects;

import app.call.CallManager;

import org.jivesoftware.smack.ConnectionCreationListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPConnectionRegistry;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.ProviderManager;
import org.json.JSONObject;

/**
 * Singleton reached through shared(); it both sends call IQs (ISendInterface) and reacts to
 * incoming call events (IHandleInterface), sharing mCallList between the two roles.
 */
public class XMPPCallManager implements ISendInterface, IHandleInterface {
    /**
     * Message codes for mHandler, each handled in the switch built in initHanlderThread; they must
     * stay distinct because removeMessages in handleRtcMsgWithNo selects by code.
     */
    public final static int MSG_CALL_ERROR = 0x00;
    public final static int MSG_TRAN_RTC = 0x01;
    public final static int MSG_TRAN_CALL_IQ = 0x07;
    public final static int MSG_TRAN_RTC_IQ = 0x08;
    public final static int MSG_NEW_TRAN_RTC = 0x09;

    /**
     * ACTION_CALL_IN goes out as an ordered broadcast carrying the call's sid under
     * EXTRA_CALL_SID; ACTION_NEXT_MATCH goes out as a plain broadcast without extras.
     */
    public static final String ACTION_CALL_IN = "com.social.rtc_action_callin";
    public static final String EXTRA_CALL_SID = "call_sid";
    public static final String ACTION_NEXT_MATCH = "com.social.rtc_next_match";

    /**
     * When true, sendRtcMsgWithNo numbers only unnumbered (-1) messages and posts them as
     * MSG_TRAN_RTC_IQ; when false, it renumbers every message and sends it through sendCallIq.
     */
    public boolean isErrCheckEnable = true;

    /**
     * volatile so the double-checked lock in shared() cannot hand out a partly built instance to
     * another thread.
     */
    private static volatile XMPPCallManager _instance = null;

    /**
     * Status passed to onCallEnded: CONNECT when the call had reached CALLING, CANCEL for a P2P
     * caller that ended with "self_cancel", MISSED otherwise.
     */
    public enum CallStatus {
        CONNECT, CANCEL, MISSED
    }

    /**
     * May stay null; the MSG_CALL_ERROR handler checks it before calling.
     */
    private ICallManagerListener mCallManagerListener;

    /**
     * Held while handleCallEndEx and handleIceServer look up a call, check isCallEnded and act, so
     * those steps for one call do not interleave between threads.
     */
    private Object mEndLock = new Object();
    /**
     * Every IQ send, queue insert, queue drain and end report runs on this one looper thread, so
     * they happen in the order they were posted.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;

    /**
     * Set by init; the broadcast methods need init to have run first.
     */
    private Context mContext;

    /**
     * Adds and removals lock on this instance, as does getCallById; the heartbeat thread walks the
     * list on its own thread while callers add to it.
     */
    public ArrayList<Call> mCallList = new ArrayList<Call>();

    /**
     * The heartbeat thread waits on this monitor while mCallList is empty, and addToCallList
     * notifies it after each add.
     */
    private Object mRvBlock = new Object();
    private Thread mHeartThread;

    /**
     * getClientIP turns an unset or empty value into "".
     */
    private String mClientIP;
    /**
     * Both are read only by sendCallCheck, which reports how long wait mode has been on.
     */
    private boolean isWaitMode = false;
    private long waitModeStartTime = 0;

    /**
     * The handler thread is started before the heartbeat thread, because the heartbeat thread's
     * handleCallEnd and sendHeartBeat calls post to mHandler.
     */
    private XMPPCallManager() {
        initHanlderThread();

        mHeartThread = new Thread() {
            @Override
            public void run() {
                // The loop has no exit, so the thread runs for the life of the process.
                while (true) {
                    // A non-empty list gets one pass over all calls followed by a five-second
                    // sleep; an empty list makes the thread wait on mRvBlock instead.
                    if (mCallList.size() > 0) {
                        long timeout = 0;
                        for (int i = 0; i < mCallList.size(); i++) {
                            Call call = mCallList.get(i);
                            // The publish timeout is checked before every other case: a call whose
                            // publishing began 20,000 ms ago passes 20,000 > 15,000 and ends with
                            // "publish_timeout", whatever its state.
                            if (call.getPublishStartTime() > 0 && System.currentTimeMillis() - call.getPublishStartTime() > 15000 && !call.isCallEnded()) {
                                handleCallEnd(call.getSid(), "publish_timeout", null);
                            } else if (mCallList.get(i).getCallState() == Call.CallState.CALLING) {
                                // Each CALLING call gets one SessionHeartbeat per pass, about
                                // every five seconds.
                                sendHeartBeat(mCallList.get(i).getSid());
                            } else if (mCallList.get(i).isCallEnded()) {
                                // An ended call is removed on the pass after the one that first
                                // sees it: a call found with mCheckCount 0 gets it raised to 1 and
                                // stays, and the next pass finds it above 0 and removes it.
                                if (mCallList.get(i).mCheckCount > 0) {
                                    Call ended;
                                    synchronized (XMPPCallManager.this) {
                                        ended = mCallList.remove(i);
                                    }
                                    // destroy runs outside the lock; i is moved back because the
                                    // next call has shifted into slot i and would otherwise be
                                    // skipped.
                                    ended.destroy();
                                    i--;
                                } else
                                    mCallList.get(i).mCheckCount++;
                            } else {
                                // Calls that are neither CALLING nor ended are still setting up:
                                // P2P roles get 60 s from getCallStartTime and other roles 40 s,
                                // so a chat call started at t=0 and seen at t=45,000 ends with
                                // "local_timeout".
                                Call c = mCallList.get(i);
                                timeout = 60 * 1000;
                                if (c.getCallRole() == Call.CallRole.P2P_CALLEE || c.getCallRole() == Call.CallRole.P2P_CALLER)
                                    timeout = 60 * 1000;
                                else {
                                    timeout = 40 * 1000;
                                }
                                if (System.currentTimeMillis() - c.getCallStartTime() > timeout && !c.isCallEnded())
                                    handleCallEnd(c.getSid(), "local_timeout", null);
                            }
                        }
                        try {
                            // The sleep comes after the pass; an interrupt is only printed and the
                            // loop continues.
                            Thread.sleep(5 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // isEmpty is checked again while holding mRvBlock, so an add whose notify
                        // lands between the outer size check and wait() cannot be lost: notifyAll
                        // needs this same monitor, which it gets only after wait() has released
                        // it.
                        synchronized (mRvBlock) {
                            try {
                                if (mCallList.isEmpty())
                                    mRvBlock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        };

        mHeartThread.start();
    }

    /**
     * The first call builds the instance and starts both background threads; later calls return
     * the same object without locking.
     */
    public static XMPPCallManager shared() {
        if (_instance == null)
            synchronized (XMPPCallManager.class) {
                if (_instance == null)
                    _instance = new XMPPCallManager();
            }
        return _instance;
    }

    /**
     * Returns null when no call has the message's sid; otherwise wraps the message as a
     * WebRTCContent set IQ addressed to the peer id.
     */
    private BaseRtcInfo buildRtcMsg(RtcTrsMsg msg) {
        Call call = getCallById(msg.getSid());
        BaseRtcInfo rtcInfo = null;
        if (null != call) {
            rtcInfo = new BaseRtcInfo(call, "WebRTCContent");
            rtcInfo.setmRtcJid(msg.getPeerid());
            rtcInfo.setmRtcMsg(msg.getMessage());
            rtcInfo.setType(IQ.Type.set);
        }
        return rtcInfo;
    }

    /**
     * The list is changed under this instance's lock, then the heartbeat thread is woken so it
     * starts timing the new call.
     */
    public void addToCallList(final Call call) {
        synchronized (this) {
            mCallList.add(call);
        }
        synchronized (mRvBlock) {
            mRvBlock.notifyAll();
        }
    }

    /**
     * Ends only a live chat-role call matched by mid; no IQ is sent here, only the end report with
     * "self_cancel_chat".
     */
    public void cancelChat(String mid) {
        Call call = getChatCallByMid(mid);
        if (null != call && !call.isCallEnded()) {
            handleCallEnd(call.getSid(), "self_cancel_chat", "cancel a match call");
        }
    }

    // 缺陷：返回的可能不是最后插入的call对象
    public synchronized Call getCallById(String id) {
        // Null or empty id returns null without scanning.
        if (TextUtils.isEmpty(id)) return null;
        Call call = null;
        // Scans from the front and returns the first call whose sid equals id.
        for (int i = 0; mCallList != null && i < mCallList.size(); i++) {
            try {
                if (mCallList.get(i).getSid().equals(id)) {
                    return mCallList.get(i);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                // An index or null-pointer exception during the scan returns null, so a call with
                // a null sid ahead of the match hides the match.
                return call;
            }
        }

        return call;
    }

    /**
     * Looks only at CHAT_CALLER and CHAT_CALLEE calls and returns the first whose mid matches, or
     * null; this scan takes no lock.
     */
    public Call getChatCallByMid(String mid) {
        if (TextUtils.isEmpty(mid)) return null;
        for (int i = 0; mCallList != null && i < mCallList.size(); i++) {
            if (mCallList.get(i).getCallRole() == Call.CallRole.CHAT_CALLER || mCallList.get(i).getCallRole() == Call.CallRole.CHAT_CALLEE) {
                if (!TextUtils.isEmpty(mid) && mCallList.get(i).getMid().equals(mid)) {
                    return mCallList.get(i);
                }
            }
        }

        return null;
    }

    /**
     * The start time is reset only when wait mode is switched on; switching it off keeps the old
     * time, which sendCallCheck then ignores.
     */
    public void setWaitMode(boolean waitMode) {
        isWaitMode = waitMode;
        if (isWaitMode) {
            waitModeStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Never returns null.
     */
    public String getClientIP() {
        if (TextUtils.isEmpty(mClientIP)) return "";
        return mClientIP;
    }

    /**
     * Runs on the handler thread for MSG_TRAN_RTC. For example, with queued numbers [3, 1, 2] and
     * mReceNo 1, it delivers 1, then 2, then 3, ending with mReceNo 4. Delivered entries stay in
     * the queue but no longer match, and a missing number holds back every later one until it
     * arrives and another drain runs.
     */
    private void findMsg(final Call call) {
        synchronized (this) {
            int i = 0;
            // Any exception stops this drain; undelivered messages wait for the next MSG_TRAN_RTC.
            try {
                // deliver queued messages in sequence order, rescanning after each delivery
                while (i < call.mReceMsgQueue.size() && !call.isCallEnded()) {
                    RtcTrsMsg msg = call.mReceMsgQueue.get(i);
                    // Only the message numbered exactly mReceNo is delivered, so duplicates and
                    // numbers below it are passed over.
                    if (msg != null && msg.getmMsgNo() == call.mReceNo) {
                        call.mReceNo++;
                        msg = new RtcTrsMsg(msg);
                        call.getXmppChannel().onMsgReceive(msg.getPeerid(), msg.getMessage(), msg.getmMsgNo(), msg.getSid());
                        // Setting i to -1 makes the following i++ restart the scan at index 0,
                        // because the next number may sit earlier in the queue.
                        i = -1;
                    }
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 主动结束通话
     *
     * @param callId sessionId
     * @param reason 结束原因
     */
    @Override
    public void handleCallEnd(String callId, String reason, String detail) {
        // Passes ss as null, so calls made through here are never skipped by the action filter in
        // handleCallEndEx.
        handleCallEndEx(callId, reason, detail, null);
    }

    public void handleCallEndEx(final String callId, final String reason, String detail, String ss) {
        // When ss is one of these four action names, the request returns without ending the call.
        if (ss != null && (ss.equals("SessionHeartbeat") || ss.equals("Recognition") || ss.equals("VipChat") || ss.equals("VipCallCharging"))) {
            return;
        }

        synchronized (mEndLock) {
            final Call call = getCallById(callId);
            // Only a known, live call is acted on; the state becomes CANCEL with the reason before
            // the report is posted.
            if (null != call && !call.isCallEnded()) {
                String implReason = detail == null ? "" : detail;
                call.setCallState(Call.CallState.CANCEL, reason);


                Message msg = new Message();
                msg.what = MSG_CALL_ERROR;
                Bundle data = new Bundle();
                data.putString("sid", callId);
                data.putString("reason", reason);
                data.putString("detail", implReason);
                msg.setData(data);
                // The listener and call callbacks run later on the handler thread, after any
                // messages already posted.
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 处理IceServer
     *
     * @param callId sessionId
     */
    @Override
    public void handleIceServer(String callId) {
        // Only a known, live call gets onUpdateIce.
        synchronized (mEndLock) {
            Call call = getCallById(callId);
            if (null != call && !call.isCallEnded()) {
                call.onUpdateIce();
                call.getMid();
                call.getMid();
            } else if (null != call) {
                call.getMid();
            }
        }
    }

    /**
     * 处理来电
     */
    @Override
    public void handleCallIn(String callId) {
        // An ordered broadcast reaches only receivers holding this package's CALL_BROADCAST
        // permission, and they run one at a time by priority; mContext must already be set by
        // init.
        Intent i = new Intent(ACTION_CALL_IN);
        i.putExtra(EXTRA_CALL_SID, callId);
        mContext.sendOrderedBroadcast(i, mContext.getPackageName() + ".permission.CALL_BROADCAST");
    }

    @Override
    public void handleCallCancel() {
        // Sent without a permission and without the sid.
        Intent i = new Intent(ACTION_NEXT_MATCH);
        mContext.sendBroadcast(i);
    }

    /**
     * Replies with CallReady only for a known, live call.
     */
    @Override
    public void handleCallResponse(final String callId) {
        final Call call = getCallById(callId);
        if (null != call && !call.isCallEnded()) {
            sendCallReady(callId);
        }
    }

    /**
     * Ends with "by_terminate", which isSessionFailed does not list, so no SessionFail is sent
     * back.
     */
    @Override
    public void handleRtcTerminate(final String callId) {
        final Call call = getCallById(callId);
        if (null != call && !call.isCallEnded()) {
            handleCallEnd(callId, "by_terminate", null);
        }
    }

    /**
     * Ends with "rtc_failed", which isSessionFailed also does not list, so this path sends no
     * SessionFail either.
     */
    @Override
    public void handleRtcFailed(final String callId) {
        final Call call = getCallById(callId);
        if (null != call && !call.isCallEnded()) {
            handleCallEnd(callId, "rtc_failed", null);
        }
    }

    /**
     * This and the face handlers below do nothing for an unknown or ended call.
     */
    @Override
    public void handleCallBlur(String sid, boolean isBlur) {
        Call call = getCallById(sid);
        if (null == call || call.isCallEnded()) return;
        call.onCallBlur(isBlur);
    }

    public void handleFaceDetect(BaseRtcInfo rtcInfo) {
        Call call = getCallById(rtcInfo.getSid());
        if (null != call && !call.isCallEnded()) {
            call.onFaceDetect(rtcInfo.isShowing());
        }
    }

    public void handleFaceIgnore(BaseRtcInfo rtcInfo) {
        Call call = getCallById(rtcInfo.getSid());
        if (null != call && !call.isCallEnded()) {
            call.onFaceIgnore();
        }
    }

    @Override
    public void handleFaceRecognition(String sid, boolean has) {
        Call call = getCallById(sid);
        if (null != call && !call.isCallEnded()) {
            call.onFaceRecognition(has);
        }
    }

    /**
     * 处理WebRTC信息
     */
    public void handleRtcMsgWithNo(RtcTrsMsg rMsg) {
        // Messages from peer "CalleeSync" are not queued, but they can still set off a drain
        // below.
        final Call call = getCallById(rMsg.getSid());
        if (null == call || call.isCallEnded()) return;
        boolean receivMsg = true;
        if (rMsg.getPeerid() != null && rMsg.getPeerid().equals("CalleeSync"))
            receivMsg = false;

        if (receivMsg) {
            try {
                JSONObject jo = new JSONObject(rMsg.getMessage());
                jo.getString("type").equals("stream-type");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posted before the drain message, so the single handler thread adds it to the call's
            // queue before that drain runs.
            mHandler.obtainMessage(MSG_NEW_TRAN_RTC, rMsg).sendToTarget();
        }

        if (call.getRtcState() != CallManager.CallState.IDLE) {
            // Any drain still pending for this call is dropped first, so a burst of its incoming messages leads to
            // one drain and not one per message. No drain runs while the call's RTC state is IDLE.
            mHandler.removeMessages(MSG_TRAN_RTC, call.getSid());
            Message msg = new Message();
            msg.what = MSG_TRAN_RTC;
            msg.obj = call.getSid();
            mHandler.sendMessage(msg);
        }
    }

    /**
     * True when the list is empty or every entry is null or ended; an exception during the scan,
     * such as one from a concurrent change to the list, returns false.
     */
    public boolean isIdle() {
        try {
            if (mCallList == null || mCallList.isEmpty())
                return true;
            int sum = 0;
            for (Call call : mCallList) {
                if (call != null && !call.isCallEnded())
                    sum++;
            }
            if (sum == 0)
                return true;
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Looks only at the first live call: with [A ended, B live], sid C gives true and sid B gives
     * false; with no live call the result is false.
     */
    public boolean isNeedReject(String sid) {
        try {
            for (int i = 0; mCallList != null && i < mCallList.size(); i++) {
                if (!mCallList.get(i).isCallEnded()) {
                    return !mCallList.get(i).getSid().equals(sid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks only that the call is known, so an ended call still in the list gets the IQ.
     */
    @Override
    public void sendCallAccept(String sessionId) {
        Call call = getCallById(sessionId);
        if (null != call) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "CallAccept");
            rtcInfo.setType(IQ.Type.set);
            sendCallIq(rtcInfo);
        }
    }

    @Override
    public void sendCallReady(String sessionId) {
        sendSimpleCallIq(sessionId, "CallReady");
    }

    /**
     * The CallCancel IQ is posted before the end report, so the handler sends it before the
     * listener hears of the end.
     */
    @Override
    public void sendCallCancel(String sessionId) {
        Call call = getCallById(sessionId);
        if (null != call) {
            sendSimpleCallIq(sessionId, "CallCancel");
            handleCallEnd(sessionId, "self_cancel", null);
        }
    }

    /**
     * Sent as a get IQ. In wait mode the elapsed time is whole seconds: a start 125,400 ms ago
     * gives "125".
     */
    @Override
    public void sendCallCheck(String sessionId) {
        Call call = getCallById(sessionId);
        if (null != call) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "CallCheck");
            rtcInfo.setIsWaitMode(isWaitMode);
            if (isWaitMode) {
                rtcInfo.setWaitModeTime(String.valueOf((System.currentTimeMillis() - waitModeStartTime) / 1000));
            }
            rtcInfo.setType(IQ.Type.get);

            sendCallIq(rtcInfo);
        }
    }

    /**
     * Like sendCallCancel: the reject IQ goes out before the "self_reject" end report.
     */
    @Override
    public void sendCallReject(String sessionId, String rejectType) {
        Call call = getCallById(sessionId);
        if (null != call) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "CallReject");
            rtcInfo.setType(IQ.Type.set);
            rtcInfo.setRejectType(rejectType);
            sendCallIq(rtcInfo);
            handleCallEnd(sessionId, "self_reject", null);
        }
    }

    /**
     * Sends only for a live call.
     */
    @Override
    public void sendFaceRecognition(String sessionId, boolean has) {
        Call call = getCallById(sessionId);
        if (null != call && !call.isCallEnded()) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "Recognition");
            rtcInfo.setFaceHas(has);
            rtcInfo.setType(IQ.Type.set);
            sendCallIq(rtcInfo);
        }
    }

    @Override
    public void sendHuntingBlur(String sessionId, boolean isBlur) {
        Call call = getCallById(sessionId);
        if (null != call && !call.isCallEnded()) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "HuntingTransmit");
            rtcInfo.setNodeAction("huntingBlur");
            rtcInfo.setType(IQ.Type.set);
            rtcInfo.setIsHuntingBlur(isBlur);
            Objects.toString(rtcInfo.toXML(null));
            sendCallIq(rtcInfo);
        }
    }

    /**
     * Unlike the other builders here, sets no IQ type on the info.
     */
    public void startVipCallCharge(String sessionId) {
        Call call = getCallById(sessionId);
        if (null != call && !call.isCallEnded()) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "VipCallCharging");
            Objects.toString(rtcInfo.toXML(null));
            sendCallIq(rtcInfo);
        }
    }

    public void requestVipChat(String sessionId) {
        Call call = getCallById(sessionId);
        if (null != call && !call.isCallEnded()) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "VipChat");
            rtcInfo.setNodeAction("request");
            rtcInfo.setType(IQ.Type.set);
            Objects.toString(rtcInfo.toXML(null));
            sendCallIq(rtcInfo);
        }
    }

    public void responseVipChat(String sessionId, boolean isAccept) {
        Call call = getCallById(sessionId);
        if (null != call && !call.isCallEnded()) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "VipChat");
            rtcInfo.setNodeAction("response");
            rtcInfo.setType(IQ.Type.set);
            rtcInfo.setNodeResult(isAccept ? "accept" : "reject");
            Objects.toString(rtcInfo.toXML(null));
            sendCallIq(rtcInfo);
        }
    }

    public void sendVipChatExchangeInfo(String sessionId, boolean isSupport) {
        Call call = getCallById(sessionId);
        if (null != call && !call.isCallEnded()) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "VipChat");
            rtcInfo.setNodeAction("exchangeInfo");
            rtcInfo.setType(IQ.Type.set);
            rtcInfo.setIsSupport(isSupport);
            Objects.toString(rtcInfo.toXML(null));
            sendCallIq(rtcInfo);
        }
    }

    /**
     * Any node action other than exchangeInfo, request or response is ignored.
     */
    public void handleVipCall(BaseRtcInfo rtcInfo) {
        Call call = getCallById(rtcInfo.getSid());
        if (null == call || call.isCallEnded()) return;

        if ("exchangeInfo".equals(rtcInfo.getNodeAction()))
            call.onVipCallInfo(rtcInfo.isSupport());
        else if ("request".equals(rtcInfo.getNodeAction()))
            call.onVipCall(Call.VipCallStatus.REQUEST);
        else if ("response".equals(rtcInfo.getNodeAction()))
            call.onVipCall(rtcInfo.isVipCallAccept() ? Call.VipCallStatus.ACCEPT : Call.VipCallStatus.REJECT);
    }

    /**
     * Checks only for null, not for an ended call, and addresses the IQ to the peer's full JID.
     */
    public void sendFaceDetect(Call call, boolean isShow) {
        if (null != call) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "RTransmit");
            rtcInfo.setType(IQ.Type.set);
            rtcInfo.setTransmitAction("faceDetect");
            rtcInfo.setTarget(call.getTargetFullJid());
            rtcInfo.setIsShowing(isShow);
            Objects.toString(rtcInfo.toXML(null));
            sendCallIq(rtcInfo);
        }
    }

    public void sendFaceIgnore(Call call) {
           if (null != call) {
               BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "RTransmit");
               rtcInfo.setType(IQ.Type.set);
               rtcInfo.setTransmitAction("faceIgnore");
               rtcInfo.setTarget(call.getTargetFullJid());
               Objects.toString(rtcInfo.toXML(null));
               sendCallIq(rtcInfo);
           }
    }

    /**
     * The IQ's own stanza id becomes the call's sid before the call is added, so lookups and the
     * heartbeat timer see the final sid; call must not be null.
     */
    @Override
    public void sendP2pCall(Call call) {
        BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "SessionRequest");
        rtcInfo.setType(IQ.Type.set);
        rtcInfo.getStanzaId();
        call.setSid(rtcInfo.getStanzaId());
        rtcInfo.setSid(rtcInfo.getStanzaId());
        addToCallList(call);
        sendCallIq(rtcInfo);
    }

    /**
     * The target is given by the caller rather than taken from the call.
     */
    @Override
    public void sendMatchCallCancel(Call call, String targetFullJid) {
        if (null != call) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "Transmit");
            rtcInfo.setType(IQ.Type.set);
            rtcInfo.setTransmitAction("chatCancel");
            rtcInfo.setTarget(targetFullJid);
            Objects.toString(rtcInfo.toXML(null));
            sendCallIq(rtcInfo);
        }
    }

    /**
     * Sends SessionSuccess only when the sid is in the list.
     */
    @Override
    public void sendRtcConnect(String sessionId) {
        if (null != getCallById(sessionId)) {
            sendSimpleCallIq(sessionId, "SessionSuccess");
        }
    }

    /**
     * sendSimpleCallIq drops the request when the sid is not in the list.
     */
    public void sendMatchToFlash(String sessionId) {
        sendSimpleCallIq(sessionId, "MatchToFlash");
    }

    /**
     * Still works right after an end, because an ended call stays in the list until the heartbeat
     * thread removes it on a later pass.
     */
    @Override
    public void sendRtcFail(String sessionId) {
        sendSimpleCallIq(sessionId, "SessionFail");
    }

    /**
     * Called from the heartbeat thread once per pass for each CALLING call.
     */
    public void sendHeartBeat(String sessionId) {
        sendSimpleCallIq(sessionId, "SessionHeartbeat");
    }

    /**
     * Numbers count up from the call's mSendNo: with mSendNo 0 the next unnumbered message gets 1
     * and the one after gets 2; these are the numbers the receiver's findMsg orders by.
     */
    public void sendRtcMsgWithNo(RtcTrsMsg rMsg) {
        Call call = getCallById(rMsg.getSid());
        if (null != call && !call.isCallEnded()) {
            if (isErrCheckEnable) {
                // A message that already has a number keeps it on this branch; only -1 gets a
                // fresh one.
                if (rMsg.getmMsgNo() == -1) {
                    call.mSendNo++;
                    rMsg.setmMsgNo(call.mSendNo);
                }

                try {
                    JSONObject jo = new JSONObject(rMsg.getMessage());
                    jo.getString("type").equals("stream-type");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "WebRTCContent");
                rtcInfo.setmRtcJid(rMsg.getPeerid());
                rtcInfo.setmRtcMsg(rMsg.getMessage());
                rtcInfo.setmRtcMsgNo(rMsg.getmMsgNo());
                rtcInfo.setType(IQ.Type.set);
                Message msg = new Message();
                msg.what = MSG_TRAN_RTC_IQ;
                msg.obj = rtcInfo;
                // Sent through sendRtcIq on the handler thread, not through sendCallIqEx.
                if (null != mHandler)
                    mHandler.sendMessage(msg);
            } else {
                // This branch renumbers every message, including ones that already carried a
                // number.
                rMsg.setmMsgNo(++call.mSendNo);
                BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "WebRTCContent");
                rtcInfo.setmRtcJid(rMsg.getPeerid());
                rtcInfo.setmRtcMsg(rMsg.getMessage());
                rtcInfo.setmRtcMsgNo(rMsg.getmMsgNo());
                rtcInfo.setType(IQ.Type.set);
                sendCallIq(rtcInfo);
            }
        }
    }

    /**
     * The call is marked ended first, but it stays in the list, so the lookup in sendSimpleCallIq
     * still finds it. Sids with the "tmp-sid-" prefix are the ones sendChat assigns, and those are
     * cancelled by mid with ChatCancel instead.
     */
    @Override
    public void sendRtcTerminate(String sessionId) {
        Call call = getCallById(sessionId);
        if (null != call && !call.isCallEnded()) {
            handleCallEnd(sessionId, "send_terminate", null);
            if(sessionId.startsWith("tmp-sid-")){
                sendChatCancel(call.getMid());
            }else{
                sendSimpleCallIq(sessionId, "SessionTerminate");
            }
        }
    }

    /**
     * The action is "Blur" or "BlurCancel" depending on the flag.
     */
    @Override
    public void sendBlur(String sessionId, boolean isBlur) {
        Call call = getCallById(sessionId);
        if (null != call && !call.isCallEnded()) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, isBlur ? "Blur" : "BlurCancel");
            rtcInfo.setType(IQ.Type.set);
            sendCallIq(rtcInfo);
        }
    }

    /**
     * mid "42" gives sid "tmp-sid-42". The call is not added to mCallList here, so lookups by sid
     * or mid find it only once addToCallList has been called.
     */
    @Override
    public void sendChat(String mid, Call call) {
        call.setMid(mid);
        call.setSid("tmp-sid-"+mid);
        BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "Chat");
        rtcInfo.setMid(mid);
        rtcInfo.setType(IQ.Type.set);
        sendCallIq(rtcInfo);
    }

    /**
     * Sends whether or not a live chat call with this mid is found.
     */
    @Override
    public void sendChatCancel(String mid) {
        Call call = getChatCallByMid(mid);
        BaseRtcInfo rtcInfo = new BaseRtcInfo(call, "ChatCancel");
        rtcInfo.setMid(mid);
        rtcInfo.setType(IQ.Type.set);
        sendCallIq(rtcInfo);
    }

    public void setCallManagerListener(ICallManagerListener callManagerListener) {
        this.mCallManagerListener = callManagerListener;
    }

    public void setClientIP(String clientIP) {
        this.mClientIP = clientIP;
    }

    /**
     * Also registers the parsers of the call element ("vhub", "vshow:vhub"): the CallIn / CallError
     * message extension, the IQ answers and passed-on call steps, and on every new connection the
     * handler of those steps (IQ sets).
     */
    public void init(Context context) {
        // Needed before handleCallIn or handleCallCancel, which broadcast through this context.
        this.mContext = context;
        ProviderManager.addExtensionProvider(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE, new BaseRtcMsgParser());
        ProviderManager.addIQProvider(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE, new BaseRtcIQProvider());
        // A creation listener fires for connections created after it is added, so init must run
        // before the XMPP connection is built.
        XMPPConnectionRegistry.addConnectionCreationListener(CALL_STEP_HANDLER);
    }

    /**
     * Shared by every connection; each newly created connection gets its own request handler
     * instance.
     */
    private static final ConnectionCreationListener CALL_STEP_HANDLER = new ConnectionCreationListener() {
        @Override
        public void connectionCreated(XMPPConnection connection) {
            connection.registerIQRequestHandler(new BaseRtcIQRequestHandler());
        }
    };

    /**
     * One looper thread handles every message posted to mHandler one after another, so no two of
     * them run at the same time.
     */
    private void initHanlderThread() {
        mHandlerThread = new HandlerThread("msg_receiver");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The sid in obj selects the call; a call already removed from the list is
                    // skipped.
                    case MSG_TRAN_RTC:
                        String callId = (String) msg.obj;
                        Call call = getCallById(callId);
                        if (null != call) {
                            findMsg(call);
                        }
                        break;
                    // The default status is MISSED. For example, a P2P caller ending with
                    // "self_cancel" from an old state of IDLE gives onCallEnded(CANCEL, caller,
                    // callee, 0).
                    case MSG_CALL_ERROR:
                        Bundle data = msg.getData();
                        String sid = data.getString("sid");
                        String reason = data.getString("reason");
                        String detail = data.getString("detail");
                        call = getCallById(sid);
                        if (null != call) {
                            CallStatus status = CallStatus.MISSED;
                            if (call.getCallRole() == Call.CallRole.P2P_CALLER && TextUtils.equals(reason, "self_cancel")) {
                                status = CallStatus.CANCEL;
                            }
                            // The listener hears only about P2P calls whose source type is not
                            // "match_flash"; for hunting or swap calls, caller and callee are
                            // reported swapped.
                            if (null != mCallManagerListener && !TextUtils.equals(call.getSourceType(),"match_flash")&&(call.getCallRole() == Call.CallRole.P2P_CALLER || call.getCallRole() == Call.CallRole.P2P_CALLEE)) {
                                String caller = (call.isHunting() || call.isSwap()) ? call.getCallee() : call.getCaller();
                                String callee = (call.isHunting() || call.isSwap()) ? call.getCaller() : call.getCallee();

                                // An old state of IDLE reports zero duration, and CALLING reports
                                // CONNECT with getCallTime(); any other old state reports nothing
                                // to the listener.
                                if (call.getOldState() == Call.CallState.IDLE) {
                                    mCallManagerListener.onCallEnded(status, caller, callee, 0);
                                } else if (call.getOldState() == Call.CallState.CALLING) {
                                    mCallManagerListener.onCallEnded(CallStatus.CONNECT, caller, callee, call.getCallTime());
                                }
                            }
                            // A call that had reached CALLING gets onCallTerminate, and any other
                            // gets onCallError.
                            if (call.getOldState() == Call.CallState.CALLING) {
                                call.onCallTerminate(reason, detail);
                            } else {
                                call.onCallError(reason, detail);
                            }
                            // Only the reasons in isSessionFailed send anything back: SessionFail,
                            // or ChatCancel for temporary chat sids; the IQ is posted to this same
                            // thread and goes out after this message finishes.
                            if (isSessionFailed(reason)) {
                                if(sid.startsWith("tmp-sid-")){
                                    sendChatCancel(call.getMid());
                                }else{
                                    sendRtcFail(sid);
                                }
                            }
                        }

                        break;
                    // IQs leave from this thread in the order they were posted, whichever thread
                    // asked for them.
                    case MSG_TRAN_CALL_IQ:
                        BaseRtcInfo rtcInfo = (BaseRtcInfo) msg.obj;
                        XMPPIQManager.share().sendCallIqEx(rtcInfo);
                        break;
                    case MSG_TRAN_RTC_IQ:
                        rtcInfo = (BaseRtcInfo) msg.obj;
                        XMPPIQManager.share().sendRtcIq(rtcInfo);
                        break;
                    // Only a null lookup drops the message, so an ended call still queues it;
                    // findMsg stops delivering once the call has ended.
                    case MSG_NEW_TRAN_RTC:
                        RtcTrsMsg rtcMsg = (RtcTrsMsg) msg.obj;
                        Call c = getCallById(rtcMsg.getSid());
                        if (null != c) {
                            try {
                                c.mReceMsgQueue.add(rtcMsg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Matches six exact strings; reason must not be null.
     */
    private boolean isSessionFailed(String reason) {
        return reason.equals("publish_fail") ||
                reason.equals("rtc_type_err") ||
                reason.equals("rtc_exception") ||
                reason.equals("call_exception") ||
                reason.equals("call_type_err") ||
                reason.equals("call_over");
    }

    /**
     * Posts instead of sending, so the caller returns at once on any thread, and IQs leave from
     * the handler thread in posting order.
     */
    private void sendCallIq(BaseRtcInfo rtcInfo) {
        Message msg = new Message();
        msg.what = MSG_TRAN_CALL_IQ;
        msg.obj = rtcInfo;

                if (null != mHandler) {
            mHandler.sendMessage(msg);
                }

            }

    /**
     * Same as sendCallIq, but the handler runs the send after delayMillis.
     */
    private void sendCallIqDelayed(BaseRtcInfo rtcInfo, long delayMillis) {
        Message msg = new Message();
        msg.what = MSG_TRAN_CALL_IQ;
        msg.obj = rtcInfo;

        if (null != mHandler) {
            mHandler.sendMessageDelayed(msg, delayMillis);
        }

    }

    /**
     * An unknown sid is dropped without notice, while an ended call still in the list still gets
     * the IQ.
     */
    private void sendSimpleCallIq(String sessionId, String action){
        Call call = getCallById(sessionId);
        if (null != call) {
            BaseRtcInfo rtcInfo = new BaseRtcInfo(call, action);
            rtcInfo.setType(IQ.Type.set);
            sendCallIq(rtcInfo);
        }
    }
}
