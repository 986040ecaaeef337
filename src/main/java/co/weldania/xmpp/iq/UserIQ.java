/*
 * User-list IQ for the actions in UserActionType. Requests carry action and ip attributes, one
 * item child per jid and an optional status child. UserIQProvider builds a response with the
 * no-argument constructor and fills it one entry at a time through addUserResultInfo.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import chat.model.TextValue;

import org.jivesoftware.smack.packet.IQ;

public class UserIQ
  extends IQ
{
  public static final String ATTRIBUTE_ACTION = "action";
  public static final String ATTRIBUTE_IP = "ip";
  public static final String ELEMENT = "user-list";
  public static final String ELEMENT_STATUS = "status";
  public static final String NAMESPACE = "vshow:user-list";
  private UserActionType action;
  private String ip;
  /**
   * Only the three-argument constructor sets jids, so with the other constructors no items are
   * written.
   */
  private List<String> jids;
  private String status;
  /**
   * Created with the object and never reassigned, so getUserResultInfos never returns null and
   * addUserResultInfo works on every instance.
   */
  private List<TextValue> userResultInfos = new ArrayList();
  
  public UserIQ()
  {
    super("user-list", "vshow:user-list");
  }
  
  public UserIQ(UserActionType actionType, String userIp)
  {
    super("user-list", "vshow:user-list");
    action = actionType;
    ip = userIp;
  }
  
  public UserIQ(UserActionType actionType, List<String> jidList, String userIp)
  {
    super("user-list", "vshow:user-list");
    action = actionType;
    jids = jidList;
    ip = userIp;
  }
  
  public void addUserResultInfo(TextValue resultInfo)
  {
    userResultInfos.add(resultInfo);
  }
  
  @Override
  public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder xml)
  {
    // Writes the enum's string form, for example action='PaidUsersFetch'. A null action omits the
    // attribute.
    xml.optAttribute("action", action);
    xml.optAttribute("ip", ip);
    xml.rightAngleBracket();
    List<String> jidList = jids;
    // A null or empty list writes no items. Otherwise each jid becomes one <item>jid</item>, and
    // optElement drops null entries.
    if ((jidList != null) && (jidList.size() > 0))
    {
      for (String jid : this.jids) {
        xml.optElement("item", jid);
      }
    }
    // Both null and "" statuses are left out.
    if (!TextUtils.isEmpty(status)) {
      xml.optElement("status", status);
    }
    return xml;
  }
  
  public String getStatus()
  {
    return status;
  }
  
  public List<TextValue> getUserResultInfos()
  {
    return userResultInfos;
  }
  
  public void setStatus(String newStatus)
  {
    status = newStatus;
  }
  
  public static enum UserActionType
  {
    UserStatus, PaidUsersFetch, StatusChange;
    
    private UserActionType() {}
  }
}
