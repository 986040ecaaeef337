/*
 * Drives one match session. startMatching sends a matchUsers request and posts each result to the
 * handler, where onMatchResult routes it. The first success sets isMatching, records analytics and
 * calls handleMatchFound. That either opens a direct call through the host's MatchFragment, or
 * cancels and restarts. Later results go to handleConflictMatch while isMatching holds. The host
 * must be a MatchHeartbeat whose listener is a MatchCountViewModel with a MatchFragment as
 * fallback listener, since the code casts along that chain.
 */
package app.match;

import android.os.Handler;
import android.text.TextUtils;

import app.account.AccountHelper;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.callbacks.MatchEvent;
import app.chat.api.AnchorApi;
import app.chat.data.ServiceConfig;
import collection.BaseParamMap;
import app.config.AppConfig;
import app.live.call.callback.CallState;
import events.ConnectionState;
import app.common.util.data.DataUtils;
import app.util3.ChatUtils;

import chat.model.WebIQResult;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.LocaleSetter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 管理类。负责匹配逻辑。
 */
public final class MatchManager {

    public interface MatchHost{
    }

    /**
     * Created in the constructor, so it runs posted work on the Looper of the thread that built
     * this manager.
     */
    public Handler handler;
    /**
     * Taken from the last routed result's sessionId and handed to the call page as its region.
     */
    public String region;
    public String filterType;
    /**
     * True from the first successful result until startMatching runs again. While it is true,
     * every result is handled as a conflict.
     */
    public boolean isMatching;
    /**
     * Subtracted from the current time in every process-result report.
     */
    public long matchStartTime;

    public io.reactivex.internal.observers.LambdaObserver session;
    /**
     * Shared across events, so keys set for an earlier success or error event stay in later ones
     * until overwritten.
     */
    public BaseParamMap matchParams = new BaseParamMap<String, String>();
    /**
     * When null, heartbeat clearing, profile conversion, navigation and the recharge dialog are
     * all skipped.
     */
    public MatchHost host;


    public MatchManager(MatchHost host){
        handler = new Handler();
        this.host = host;
    }

    /**
     * Returns true and cancels the match when the peer jid is blocked. An empty jid, or a lookup
     * that throws, counts as not blocked.
     */
    public final boolean rejectBlockedUser(WebIQResult mResult) {
        String peer = mResult.jid;
        boolean isBlocking = false;
        if (!TextUtils.isEmpty(peer)) {
            try {
                isBlocking = ChatUtils.getBlocking().isBlocked(peer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //拉黑的用户：停止匹配，延迟处理这次匹配
        if (isBlocking) {
            mResult.toString();
            // Drops all pending work on the heartbeat handler, not only the what-1 messages
            // removed in onMatchResult.
            if(host != null){
                ((MatchHeartbeat)host).handler.removeCallbacksAndMessages(null);
            }
            String caller = ChatUtils.getCurrentUser().getEntityID();
            Call call = new Call(caller, mResult.jid, Call.CallType.MATCH, Call.CallStreams.VIDEO, "match_call", "match_flash");
            call.setMatchId(mResult.mid);

            // Both branches mark the call P2P_CALLER and send the cancel, with the result's
            // message, 500 ms later on this manager's handler.
            if (caller != null && caller.equals(mResult.caller)) {
                call.setCallRole(Call.CallRole.P2P_CALLER);
                handler.postDelayed(() -> XMPPCallManager.shared().sendMatchCallCancel(call, mResult.message), 500L);
            } else {
                call.setCallRole(Call.CallRole.P2P_CALLER);
                handler.postDelayed(() -> XMPPCallManager.shared().sendMatchCallCancel(call, mResult.message), 500L);
            }

            // Reported as a failed match with reason blockUser. Returning true makes onMatchResult
            // stop.
            EventTracker.reportMatchingProcessResult(false, System.currentTimeMillis() - matchStartTime, mResult.jid, filterType, "blockUser"
                    , mResult.rtcType == WebIQResult.RtcType.robot, mResult.isAlive, CallState.MATCHING.toString());
            return true;
        }
        return false;
    }


    /**
     * Handles results that arrive after a match was already accepted. Only success results are
     * acted on and reported.
     */
    public final void handleConflictMatch(WebIQResult result) {
        result.toString();
        //冲突匹配
        String resultTypeString = result.resultType == null ? "" : result.resultType.toString();
        String rtcTypeString = result.rtcType == null ? "" : result.rtcType.toString();
        BaseParamMap<String, String> params = new BaseParamMap<String, String>();
        params.put("resultType", resultTypeString);
        params.put("rtcType", rtcTypeString);
        params.put("jid", result.jid);
        params.put("mid", result.mid);
        if (result.resultType == WebIQResult.ResultCode.success) {
            // An anchor result is only reported. For other types, only the side whose jid equals
            // result.caller sends the cancel, and the callee only reports.
            if (result.rtcType == WebIQResult.RtcType.anchor) {
                EventTracker.reportTransmitChatCancel(params, "anchor");
            } else {
                String caller = result.caller;
                String currentJid = ChatUtils.getCurrentUser().getEntityID();
                if (currentJid != null && currentJid.equals(caller)) {
                    //发起方才要发送
                    Call call = new Call(currentJid, result.jid, Call.CallType.MATCH, Call.CallStreams.VIDEO, "match_call", "match_flash");
                    call.setMatchId(result.mid);
                    call.setCallRole(Call.CallRole.P2P_CALLER);
                    EventTracker.reportTransmitChatCancel(params, "caller");
                    XMPPCallManager.shared().sendMatchCallCancel(call, result.message);
                } else {
                    EventTracker.reportTransmitChatCancel(params, "callee");
                }
            }
            EventTracker.reportMatchingProcessResult(false, System.currentTimeMillis() - matchStartTime, result.jid, filterType, "confictMatch"
                    , result.rtcType == WebIQResult.RtcType.robot, result.isAlive, CallState.MATCHING.toString());
        }

    }

    /**
     * Synchronized on this manager, so two calls cannot both see isMatching false and both accept
     * a match.
     */
    public final synchronized void onMatchResult(MatchEvent event) {
        WebIQResult mResult = (WebIQResult) event.target;
        Objects.toString(mResult);

        // Pending heartbeat messages with what 1 are removed before the null check, so even a null
        // result clears them.
        if(host != null){
            ((MatchHeartbeat)host).handler.removeMessages(1);
        }

        if (mResult == null) {
            return;
        }
        //处理已经匹配过，再次来到这里的消息。
        if (isMatching) {
            handleConflictMatch(mResult);
            return;
        }
        if(rejectBlockedUser(mResult)){
            return;
        }

        region = mResult.sessionId;

        try {
            if (host != null) {
                UserProfile.convert((User) event.user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only MatchResult events go further. Other kinds stop after the region and profile steps.
        if (event.kind == ConnectionState.MatchResult) {
            if (mResult.resultType == WebIQResult.ResultCode.success) {
                // isMatching is set before handleMatchFound runs, so any result routed after this
                // point is handled as a conflict.
                isMatching = true;
                trackMatchSuccess(event);
                handleMatchFound(mResult);
            } else if(mResult.resultType == WebIQResult.ResultCode.unMatched
                        && "timeout".equals(mResult.token)){
                // An unMatched result acts only when its token is "timeout": it clears pending
                // heartbeat work and reports timeOut. Other unMatched results do nothing.
                if(host != null){
                    ((MatchHeartbeat)host).handler.removeCallbacksAndMessages(null);
                }
                EventTracker.reportMatchingProcessResult(false, System.currentTimeMillis() - matchStartTime, mResult.jid, filterType, "timeOut"
                        , mResult.rtcType == WebIQResult.RtcType.robot, mResult.isAlive, CallState.MATCHING.toString());
            }else if(mResult.resultType == WebIQResult.ResultCode.paymentRequired) {
                //显示充值对话框
                if(host != null){
                    // The recharge dialog is reached through host, its listener view model and
                    // that model's fallback listener. Nothing happens when the listener is null.
                    MatchCountViewModel.MatchFallbackListener listener = ((((MatchCountViewModel) (((MatchHeartbeat) host).listener)).fallbackListener));
                    if(listener != null){
                        ((MatchFragment) listener).showRechargeDialog();
                    }
                }
            }
        }
    }


    /**
     * Only anchor and qc results become direct P2P video calls. Any other type is cancelled and
     * matching restarts.
     */
    public final void handleMatchFound(WebIQResult result) {
        String mid = result.mid;
        //检查是否支持直接通话
        WebIQResult.RtcType rtcType = result.rtcType;
        if (rtcType == WebIQResult.RtcType.anchor
                || rtcType == WebIQResult.RtcType.qc) {
            //直接通话
            String caller = ChatUtils.getCurrentUser().getEntityID();
            Call call = new Call(caller, result.jid, Call.CallType.P2P, Call.CallStreams.VIDEO
                    , "match_call", "match_flash");
            //确保这两个地方的matchid同步更新！
            call.setMatchId(mid);
            call.setCallRole(Call.CallRole.P2P_CALLER);
            // matchId in the transmit params must equal the call's match id set just above.
            call.putTransmitParam("filterType", filterType);
            call.putTransmitParam("matchId", mid);
            call.putTransmitParam("resource_name", ServiceConfig.shared.getAndroidTag());

            if(host != null){
                String matchRegion = region;
                MatchCountViewModel.MatchFallbackListener listener = ((((MatchCountViewModel) (((MatchHeartbeat) host).listener)).fallbackListener));
                if(listener != null){
                    MatchFragment fragment = (MatchFragment) listener;
                    VCProto.MatchInfo info = SessionManager.getMatchInfo();
                    // When match info asks for an accept step, card info is fetched first and
                    // MatchCardCallback chooses between the call page and a skip. Otherwise the
                    // call page opens at once and the bottom fragment is refreshed.
                    if (info != null && info.isShowAcceptStep) {
                        ApiProvider.requestCardInfo(fragment.bindToDestroy(), result.jid, "match",
                                new MatchCardCallback(fragment, result, call, matchRegion));
                    } else {
                        fragment.openCallPage(result, call, matchRegion, null);
                        if (fragment.getActivity() instanceof LiveActivity) {
                            ((LiveActivity) fragment.getActivity()).refreshBottomFragment();
                        }
                    }
                }
            }
        } else {
            //取消匹配，重新开始匹配
            String caller = ChatUtils.getCurrentUser().getEntityID();
            // The cancel uses type MATCH. startMatching then clears isMatching so the next success
            // is accepted.
            Call call = new Call(caller, result.jid, Call.CallType.MATCH, Call.CallStreams.VIDEO, "match_call", "match_flash");
            call.setMatchId(result.mid);
            XMPPCallManager.shared().sendMatchCallCancel(call, result.message);
            //开启新的匹配
            startMatching();
        }

        // Both branches send a normal process-result report. isAudio is true only for robot
        // results.
        boolean isAudio = result.rtcType == WebIQResult.RtcType.robot;
        EventTracker.reportMatchingProcessResult(true, System.currentTimeMillis() - matchStartTime, result.jid, filterType, "normal"
                , isAudio, result.isAlive, CallState.MATCHING.toString());
    }

    public final void trackMatchSuccess(MatchEvent event) {
        try {
            // A conversion failure is logged, and the event is still sent without new gender and
            // country values.
            UserProfile anchorInfo = UserProfile.convert((User) event.user);
            if (anchorInfo != null) {
                matchParams.put("match_gender", anchorInfo.getGenderStr());
                matchParams.put("match_country", anchorInfo.getCountryCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebIQResult result = (WebIQResult) event.target;
        String jid = result.jid;
        matchParams.put("match_mid", result.mid);
        String targetOS = null;
        // Both target values start null, so each is sent as "unknown".
        targetOS = TextUtils.isEmpty(targetOS) ? "unknown" : targetOS;
        String targetVersion = null;
        targetVersion = TextUtils.isEmpty(targetVersion) ? "unknown" : targetVersion;

        matchParams.put("user_time", DeviceUtils.formatTime(System.currentTimeMillis()));
        matchParams.put("match_jid", jid);
        matchParams.put("own_os", "android");
        matchParams.put("own_version", String.valueOf(34));
        matchParams.put("target_os", targetOS);
        matchParams.put("target_version", targetVersion);
        EventTracker.addCommonParams(matchParams);
        EventTracker.sendEvent("event_match_success", matchParams);
    }

    /**
     * Clears isMatching before the request so the next success is accepted instead of taken as a
     * conflict.
     */
    public final void startMatching(){
        isMatching = false;
        // The ad channel defaults to an empty string when the config has no value.
        final String channel = AppConfig.getInstance().getString("ad_channel_net_work", "");
        AnchorApi webIQ = ChatUtils.getWebIQ();
        SessionManager sessionManager = SessionManager.getInstance();

        // The request carries the device language, filterType, the gems balance cast to int, and a
        // paid flag of 1 or 0.
        webIQ.matchUsers(LocaleSetter.getInstance().getLocale().getLanguage(), filterType, ""
                , new ArrayList<String>()
                , 100, 100, 100,
                (int) AccountHelper.getInstance().getGemsBalance(), false, 34, EventTracker.getUserBucket(App.instance), "com.live.videochat.india", sessionManager.isPaidAccount() ? 1 : 0, channel)
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        final WebIQResult x = (WebIQResult) o;
                        // Each result is wrapped in a MatchResult event and posted, so
                        // onMatchResult runs on the handler's thread rather than the emitting one.
                        handler.post(() -> {
                            MatchEvent event = new MatchEvent();
                            event.kind = ConnectionState.MatchResult;
                            event.target = x;
                            MatchManager.this.onMatchResult(event);
                        });
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only reported as event_match_error with its text. No retry
                        // is started here.
                        matchParams.put("error_reason", e.toString());
                        matchParams.put("user_time", DeviceUtils.formatTime(System.currentTimeMillis()));
                        EventTracker.sendEvent("event_match_error", matchParams);
                    }
                });
    }

}
