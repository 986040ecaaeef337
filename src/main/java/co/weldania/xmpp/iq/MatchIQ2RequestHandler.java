/*
 * Answers incoming set queries in the match namespace by turning the parsed MatchIQ into a
 * WebIQResult and publishing it as a MatchResult chat event. A non-empty jid means a match was
 * found: the result carries the call identifiers and a user loaded from that jid. An empty jid
 * reports unMatched, with only the action as token. In both cases the incoming IQ is then answered
 * with an empty result.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.dao.User;

import chat.model.WebIQResult;

import subjects.EventSubject;
import chat.event.EventType;
import chat.event.ChatEvent;

import app.util3.ChatUtils;

import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;

/**
 * Request handler for match result
 */
public class MatchIQ2RequestHandler implements IQRequestHandler {

    public static final String ELEMENT = "query";

    public static final String NAMESPACE = "vshow:veegomatch";

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElement() {
        return ELEMENT;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.set;
    }

    @Override
    public Mode getMode() {
        // Async mode lets Smack handle several of these requests at the same time rather than one
        // after another.
        return Mode.async;
    }

    @Override
    public IQ handleIQRequest(IQ iqRequest) {
        // The cast needs the registered provider to produce a MatchIQ for this element; any other
        // IQ type throws ClassCastException.
        MatchIQ matchIQ = (MatchIQ) iqRequest;
        WebIQResult result = new WebIQResult();
        User bean = new User();
        if ((null != matchIQ.getJid()) && (matchIQ.getJid().length() > 0)) {
            result.resultType = WebIQResult.ResultCode.success;
            result.mid = matchIQ.getMid();
            result.jid = matchIQ.getJid();
            result.caller = matchIQ.getCaller();
            result.callee = matchIQ.getCallee();
            // The full callee and caller strings travel in the result's message and description
            // fields, and the action travels in token.
            result.message = matchIQ.getFullCallee();
            result.description = matchIQ.getFullCaller();
            result.token = matchIQ.getAction();
            result.videoUrl = matchIQ.getVideoUrl();
            matchIQ.getTime();

            matchIQ.getCallerMatchType();


            matchIQ.getWaitAction();

            matchIQ.getContent();

            result.isAlive = matchIQ.isRealAccount();
            matchIQ.getFaceRecordInfo();

            String rs = matchIQ.getRtc();

            // the last digit of rtc selects the call type
            if ((rs != null) && (rs.length() > 0)) {
                // Endings 0 to 3 map to normal, robot, qc and anchor. Any other last character,
                // such as 7, leaves rtcType unset here.
                if (rs.endsWith("0")) {
                    result.rtcType = WebIQResult.RtcType.normal;
                } else if (rs.endsWith("1")) {
                    result.rtcType = WebIQResult.RtcType.robot;
                } else if (rs.endsWith("2")) {
                    result.rtcType = WebIQResult.RtcType.qc;
                } else if (rs.endsWith("3")) {
                    result.rtcType = WebIQResult.RtcType.anchor;
                }
            }
            // The region attribute is reused as the session id.
            result.sessionId = matchIQ.getRegion();
            // Only the match branch looks up a user; otherwise the event carries the newly
            // constructed User.
            bean = ChatUtils.getCore().loadUserFromJid(matchIQ.getJid());
        } else {
            result.resultType = WebIQResult.ResultCode.unMatched;
            result.token = matchIQ.getAction();
            matchIQ.getWaitAction();
            matchIQ.getContent();
            matchIQ.getExpire();
        }

        // Both branches publish the event, with the WebIQResult attached as its uploader.
        EventSubject<ChatEvent> source = ChatUtils.getEvents().source();
        ChatEvent event = new ChatEvent(EventType.MatchResult, null, null, bean);
        event.uploader = result;
        source.onNext(event);

        // The reply is an empty result IQ, sent whatever the match outcome.
        return IQ.createResultIQ(iqRequest);
    }
}
