/*
 * Handles incoming set IQs for the match query and turns each into a MatchResult chat event. Smack
 * calls handleIQRequest asynchronously for IQs of type set with element "query" in this namespace.
 * The handler copies the match fields into a WebIQResult and loads the user for the jid when one
 * is present. It then publishes the event with that result attached and acknowledges the sender
 * with an empty result IQ.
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

public class MatchIQRequestHandler
  implements IQRequestHandler
{
  public static final String ELEMENT = "query";
  public static final String NAMESPACE = "vchat:match";
  
  public MatchIQRequestHandler() {}
  
  @Override
  public IQ handleIQRequest(IQ iq)
  {
    // The cast holds only when the incoming IQ was parsed as a MatchIQ; any other IQ subclass
    // throws ClassCastException here.
    MatchIQ matchIQ = (MatchIQ)iq;
    WebIQResult result = new WebIQResult();
    // When the jid is null or empty this default User stays in place, so subscribers still get a
    // non-null user on unmatched results.
    User user = new User();
    if ((matchIQ.getJid() != null) && (matchIQ.getJid().length() > 0))
    {
      result.resultType = WebIQResult.ResultCode.success;
      result.mid = matchIQ.getMid();
      result.jid = matchIQ.getJid();
      result.caller = matchIQ.getCaller();
      result.callee = matchIQ.getCallee();
      String rtc = matchIQ.getRtc();
      // The last digit of the rtc value selects the rtc type
      if ((rtc != null) && (rtc.length() > 0)) {
        // Any other final character, for example a value ending in "2", leaves rtcType untouched
        // here.
        if (rtc.endsWith("0")) {
          result.rtcType = WebIQResult.RtcType.normal;
        } else if (rtc.endsWith("1")) {
          result.rtcType = WebIQResult.RtcType.robot;
        }
      }
      user = ChatUtils.getCore().loadUserFromJid(matchIQ.getJid());
    }
    else
    {
      result.resultType = WebIQResult.ResultCode.unMatched;
    }
    // The event is published for both matched and unmatched results, and the result travels in the
    // uploader field.
    EventSubject<ChatEvent> events = ChatUtils.getEvents().source();
    ChatEvent event = new ChatEvent(EventType.MatchResult, null, null, user);
    event.uploader = result;
    events.onNext(event);
    // The reply is the same empty result IQ whatever the match outcome.
    return IQ.createResultIQ(iq);
  }
  
  @Override
  public String getElement()
  {
    // Returns the same literal as ELEMENT; this method and the constant must change together, and
    // the same holds for getNamespace and NAMESPACE.
    return "query";
  }
  
  @Override
  public IQRequestHandler.Mode getMode()
  {
    return IQRequestHandler.Mode.async;
  }
  
  @Override
  public String getNamespace()
  {
    return "vchat:match";
  }
  
  @Override
  public IQ.Type getType()
  {
    return IQ.Type.set;
  }
}
