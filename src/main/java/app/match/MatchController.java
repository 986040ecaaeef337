/*
 * Runs one round of video matching: requestMatch asks the anchor service for a partner, and
 * results arriving through postMatchResult are posted to the handler and funnelled into
 * handleMatchResult. That method drops repeats while the matched flag is set, rejects blocked
 * peers, and on success logs the match and either hands a P2P call to the listener or cancels the
 * match call and asks again. Every use of the listener casts it to HeartbeatTimer, whose handler,
 * keepAlive and listener fields carry the timeout, re-requests and call hand-off. startTime,
 * filterType and params should be set before a round so logged durations and event fields are
 * meaningful.
 */
package app.match;

import app.collection.ArrayMap2;
import app.session.UserSession;

import app.config.AppConfig;
import app.analytics3.EventTracker;
import app.account.AccountManager;
import app.account.SessionManager;
import app.util.DeviceUtils;

import app.chat.data.ServiceConfig;
import chat.event.ChatEvent;
import chat.event.EventType;
import chat.model.WebIQResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.text.TextUtils;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.model.UserProfile;

import java.util.ArrayList;
import java.util.Map;

public class MatchController {
    public MatchListener listener;
    /**
     * True from the first successful result until the next requestMatch, so any further result in
     * between is treated as a conflicting match.
     */
    public boolean matched;
    public String filterType;
    /**
     * Epoch milliseconds at match start; every matchDuration logged here is now minus this value.
     */
    public long startTime;
    /**
     * Shared event parameters: caller-set user fields plus match_gender, match_country, match_mid
     * and error_reason added here, all sent with the tracker events.
     */
    public Map<String, String> params = new ArrayMap2<>();
    /**
     * Created with no looper argument, so posted work runs on the thread that built this
     * controller.
     */
    public Handler handler = new Handler();
    /**
     * Subscription to match events, created once in MatchViewModel.startMatch and disposed in
     * release.
     */
    public Disposable disposable;
    /**
     * Copied from result.reason on each accepted result and passed along with the P2P call.
     */
    public String roomTag;

    public MatchController(MatchListener listener) {
        this.listener = listener;
    }

    /**
     * Logs a successful match; call.peer must be non-null, which handleMatchResult has already
     * checked.
     */
    public final void reportMatched(CallInfo call) {
        String jid;
        // A profile that fails to convert only drops the gender and country fields; the event is
        // still logged.
        try {
            UserProfile up = UserProfile.convert(call.user);
            if (up != null) {
                params.put("match_gender", up.getGenderStr());
                params.put("match_country", up.getCountryCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebIQResult peer = call.peer;
        jid = peer.jid;
        params.put("match_mid", peer.mid);


        // TextUtils.isEmpty(null) is true, so both gender and geo are always "unknown".
        String gender = TextUtils.isEmpty(null) ? "unknown" : null;
        String geo = TextUtils.isEmpty(null) ? "unknown" : null;
        EventTracker.logMatchSuccess(params, jid, gender, geo);
    }

    /**
     * Anchor and qc peers get a direct P2P call handed to the listener; any other type gets a
     * MATCH call that is cancelled at once, followed by a fresh request. Both paths log a
     * successful matching result.
     */
    public final void startMatchCall(WebIQResult item) {
        Call call;
        String matchId = item.mid;
        if (item.rtcType == WebIQResult.RtcType.anchor || item.rtcType == WebIQResult.RtcType.qc) {
            call = new Call(UserSession.getCurrentUser().getEntityID(), item.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "match_call", "match_flash");
            call.setMatchId(matchId);
            call.setCallRole(Call.CallRole.P2P_CALLER);

            call.putTransmitParam("filterType", filterType);
            call.putTransmitParam("matchId", matchId);
            call.putTransmitParam("resource_name", ServiceConfig.getNamespace());

            // Forwards the call with show=true and the roomTag stored by handleMatchResult, which
            // reaches MatchViewModel.onCallChanged to open the call page.
            if (this.listener != null) {
                ((HeartbeatTimer) this.listener).listener.onCallChanged(item, call, true, roomTag);
            }
        } else {
            call = new Call(UserSession.getCurrentUser().getEntityID(), item.jid, Call.CallType.MATCH, Call.CallStreams.VIDEO, "match_call", "match_flash");
            call.setMatchId(item.mid);
            XMPPCallManager.shared().sendMatchCallCancel(call, item.preview);
            requestMatch();
        }

        boolean isRobot = item.rtcType == WebIQResult.RtcType.robot;
        long matchDuration = System.currentTimeMillis() - startTime;
        EventTracker.logMatchingProcessResult(true, matchDuration, item.jid, filterType, "normal", isRobot, item.isAlive, "MATCHING");
    }

    /**
     * Resets matched so the next result is accepted, then sends the match request with the fixed
     * limits and flags shown.
     */
    public void requestMatch() {
        matched = false;
        //获取渠道号信息
        String adChannel = AppConfig.getInstance().preferences.getString("ad_channel_net_work", "");

        UserSession.getAnchorService().matchUsers(DeviceUtils.getLanguageCode(),
                filterType, "", new ArrayList<>(), 100, 100, 100, (int) AccountManager.getInstance().getGemsBalance(), false, 28,
                EventTracker.getUserBucket(App.instance),
                "com.live.videochat.india",
                SessionManager.getInstance().isPaid() ? 1 : 0,
                adChannel).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                params.put("error_reason", e.toString());
                EventTracker.logMatchError(params);
            }

            @Override
            public void onComplete() {
            }

            // Only a paymentRequired reply is acted on here; other replies are ignored, and match
            // results reach handleMatchResult through postMatchResult instead.
            @Override
            public void onNext(Object response) {
                WebIQResult result = (WebIQResult) response;
                // Posted to the handler so result handling runs on the same thread as event-driven
                // results.
                handler.post(() -> {
                    if (result.resultType == WebIQResult.ResultCode.paymentRequired) {
                        CallInfo callInfo = new CallInfo(EventType.MatchResult, result, null);
                        handleMatchResult(callInfo);
                    }
                });
            }
        });
    }

    /**
     * A null event leaves user and peer as the constructor set them, and handleMatchResult stops
     * at its null peer check after cancelling the timeout.
     */
    public void postMatchResult(ChatEvent event) throws Exception {
        handler.post(() -> {
            CallInfo callInfo = new CallInfo(EventType.MatchResult);
            if (event != null) {
                callInfo.user = event.user;
                callInfo.peer = event.uploader;
            }
            handleMatchResult(callInfo);
        });
    }

    /**
     * 冲突匹配处理
     **/
    public final void reportConflictMatch(WebIQResult result) {
        // Null enums become empty strings so the map always holds both keys.
        String resultType = result.resultType != null ? result.resultType.toString() : "";
        String rtcType = result.rtcType != null ? result.rtcType.toString() : "";
        ArrayMap2<String, String> map = new ArrayMap2<>();
        map.put("resultType", resultType);
        map.put("rtcType", rtcType);
        map.put("jid", result.jid);
        map.put("mid", result.mid);
        // Only a repeated success is reported; other repeated result types are ignored.
        if (result.resultType == WebIQResult.ResultCode.success) {
            if (result.rtcType == WebIQResult.RtcType.anchor) {
                EventTracker.logTransmitChatCancel(map, "anchor");
            } else {
                String caller = result.caller;
                String entityID = UserSession.getCurrentUser().getEntityID();
                // When this user started the call, the other side may be waiting, so a cancel is
                // sent; as callee or for anchors only the event is logged.
                if (entityID != null && entityID.equals(caller)) {
                    Call cancelCall = new Call(entityID, result.jid, Call.CallType.MATCH, Call.CallStreams.VIDEO, "match_call", "match_flash");
                    cancelCall.setMatchId(result.mid);
                    cancelCall.setCallRole(Call.CallRole.P2P_CALLER);
                    EventTracker.logTransmitChatCancel(map, "caller");
                    XMPPCallManager.shared().sendMatchCallCancel(cancelCall, result.preview);
                } else {
                    EventTracker.logTransmitChatCancel(map, "callee");
                }
            }
            boolean isRobot = result.rtcType == WebIQResult.RtcType.robot;
            long matchDuration = System.currentTimeMillis() - startTime;
            EventTracker.logMatchingProcessResult(false, matchDuration, result.jid, filterType, "confictMatch", isRobot, result.isAlive, "MATCHING");
        }
    }

    /**
     * Synchronized so concurrent results cannot both see matched as false. The order matters: the
     * timeout is cleared first, then null, duplicate and blocked checks, and roomTag is stored
     * before startMatchCall uses it.
     */
    public final synchronized void handleMatchResult(CallInfo call) {
        WebIQResult result = call.peer;
        String msg = "handle match result " + result;
        if (listener != null) {
            // cancel the pending match timeout message
            ((HeartbeatTimer) listener).handler.removeMessages(1);
        }
        if (result == null) {
            return;
        }
        if (matched) {
            // 匹配重复
            reportConflictMatch(result);
            return;
        }
        // Runs after the duplicate check, so a blocked peer is only rejected while no match is
        // held.
        if (rejectIfBlocked(result)) return;
        boolean isRobot;
        roomTag = result.reason;

        try {
            if (listener != null) {
                // The converted profile is discarded; a conversion failure is printed and handling
                // continues.
                UserProfile.convert(call.user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both CallInfo sources in this class use MatchResult, so other event types fall through
        // untouched.
        if (call.call == EventType.MatchResult) {
            if (result.resultType == WebIQResult.ResultCode.success) {
                matched = true;
                reportMatched(call);
                startMatchCall(result);
            } else if (result.resultType == WebIQResult.ResultCode.unMatched) {
                // Only a server-side timeout triggers a new request; other unMatched signatures
                // end the round silently, with the timeout already cancelled above.
                if ("timeout".equals(result.signature)) {
                    if (listener != null) {
                        ((HeartbeatTimer) listener).keepAlive.requestMatch();
                    }
                    isRobot = result.rtcType == WebIQResult.RtcType.robot;
                    long matchDuration = System.currentTimeMillis() - startTime;
                    EventTracker.logMatchingProcessResult(false, matchDuration, result.jid, filterType, "timeOut", isRobot, result.isAlive, "MATCHING");
                }
            } else if (result.resultType == WebIQResult.ResultCode.paymentRequired) {
                // Payment required leads to the listener's onHeartbeat, which in MatchViewModel
                // shows the recharge dialog.
                if (listener != null) {
                    ((HeartbeatTimer) listener).listener.onHeartbeat();
                }
            }
        }
    }

    /**
     * Returns true when the peer is blocked, after starting a new match, scheduling a cancel of
     * the offered call and logging blockUser. An empty jid or a failing lookup counts as not
     * blocked.
     */
    public final boolean rejectIfBlocked(WebIQResult result) {
        boolean blocked = false;
        String jid = result.jid;
        if (!TextUtils.isEmpty(jid)) {
            try {
                blocked = UserSession.getBlockManager().isBlocked(jid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (blocked) {
            String log = "is blocked " + result;
            if (listener != null) {
                ((HeartbeatTimer) listener).keepAlive.requestMatch();
            }
            String myId = UserSession.getCurrentUser().getEntityID();
            String caller = result.caller;

            Call call = new Call(myId, result.jid, Call.CallType.MATCH, Call.CallStreams.VIDEO, "match_call", "match_flash");
            call.setMatchId(result.mid);
            // The cancel is delayed 500 ms; a caller sends it with result.preview, otherwise with
            // result.summary.
            if (myId != null && myId.equals(caller)) {
                call.setCallRole(Call.CallRole.P2P_CALLER);
                handler.postDelayed(() -> XMPPCallManager.shared().sendMatchCallCancel(call, result.preview), 500L);
            } else {
                call.setCallRole(Call.CallRole.P2P_CALLER);
                handler.postDelayed(() -> XMPPCallManager.shared().sendMatchCallCancel(call, result.summary), 500L);
            }
            boolean isRobot = result.rtcType == WebIQResult.RtcType.robot;
            long matchDuration = System.currentTimeMillis() - startTime;
            EventTracker.logMatchingProcessResult(false, matchDuration, result.jid, filterType, "blockUser", isRobot, result.isAlive, "MATCHING");
            return true;
        }
        return false;
    }

    public interface MatchListener {
    }

}
