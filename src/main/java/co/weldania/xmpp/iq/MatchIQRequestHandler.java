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
 * Handles incoming vchat:match set requests. Each one becomes a MatchResult event, and the request
 * is always acknowledged with a result IQ.
 */
public class MatchIQRequestHandler
  implements IQRequestHandler
{
  public static final String ELEMENT = "query";
  public static final String NAMESPACE = "vchat:match";
  
  public MatchIQRequestHandler() {}
  
  @Override
  public IQ handleIQRequest(IQ paramIQ)
  {
    // The cast assumes the provider registered for this element and namespace yields MatchIQ. Any
    // other IQ type throws ClassCastException.
    MatchIQ localMatchIQ = (MatchIQ)paramIQ;
    WebIQResult localWebIQResult = new WebIQResult();
    User localUser = new User();
    // A null or empty jid gets resultType 7 and an empty User instead of a loaded one.
    if ((localMatchIQ.getJid() != null) && (localMatchIQ.getJid().length() > 0))
    {
      localWebIQResult.resultType = WebIQResult.ResultCode.success;
      localWebIQResult.mid = localMatchIQ.getMid();
      localWebIQResult.jid = localMatchIQ.getJid();
      localWebIQResult.caller = localMatchIQ.getCaller();
      localWebIQResult.callee = localMatchIQ.getCallee();
      String str = localMatchIQ.getRtc();
      // The last digit of the rtc value selects the rtc type
      if ((str != null) && (str.length() > 0)) {
        // An rtc value ending in any other character leaves rtcType unset.
        if (str.endsWith("0")) {
          localWebIQResult.rtcType = WebIQResult.RtcType.normal;
        } else if (str.endsWith("1")) {
          localWebIQResult.rtcType = WebIQResult.RtcType.robot;
        }
      }
      localUser = ChatUtils.getCore().loadUserFromJid(localMatchIQ.getJid());
    }
    else
    {
      localWebIQResult.resultType = WebIQResult.ResultCode.unMatched;
    }
    EventSubject<ChatEvent> localEventSubject = ChatUtils.getEvents().source();
    ChatEvent localChatEvent = new ChatEvent(EventType.MatchResult, null, null, localUser);
    localChatEvent.uploader = localWebIQResult;
    localEventSubject.onNext(localChatEvent);
    return IQ.createResultIQ(paramIQ);
  }
  
  @Override
  public String getElement()
  {
    return "query";
  }
  
  @Override
  public IQRequestHandler.Mode getMode()
  {
    // Async mode lets Smack run this handler apart from other requests, so slow event subscribers
    // do not hold them up.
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
