package co.weldania.xmpp.iq;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import chat.model.TextValue;

import org.jivesoftware.smack.packet.IQ;

/**
 * User list IQ. Outgoing requests carry action, ip, item jids and status. Incoming results are
 * collected into userResultInfos by UserIQProvider.
 */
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
  private List<String> jids;
  private String status;
  /**
   * Created up front so addUserResultInfo never meets a null list.
   */
  private List<TextValue> userResultInfos = new ArrayList();
  
  public UserIQ()
  {
    super("user-list", "vshow:user-list");
  }
  
  public UserIQ(UserActionType paramUserActionType, String paramString)
  {
    super("user-list", "vshow:user-list");
    action = paramUserActionType;
    ip = paramString;
  }
  
  public UserIQ(UserActionType paramUserActionType, List<String> paramList, String paramString)
  {
    super("user-list", "vshow:user-list");
    action = paramUserActionType;
    jids = paramList;
    ip = paramString;
  }
  
  public void addUserResultInfo(TextValue paramTextValue)
  {
    userResultInfos.add(paramTextValue);
  }
  
  @Override
  public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder)
  {
    // The action enum is written as its constant text, e.g. StatusChange. A null action or ip is
    // skipped.
    paramIQChildElementXmlStringBuilder.optAttribute("action", action);
    paramIQChildElementXmlStringBuilder.optAttribute("ip", ip);
    paramIQChildElementXmlStringBuilder.rightAngleBracket();
    List<String> localList = jids;
    if ((localList != null) && (localList.size() > 0))
    {
      // Each jid becomes an item child in list order, and optElement skips null entries.
      for (String str : this.jids) {
        paramIQChildElementXmlStringBuilder.optElement("item", str);
      }
    }
    if (!TextUtils.isEmpty(status)) {
      paramIQChildElementXmlStringBuilder.optElement("status", status);
    }
    return paramIQChildElementXmlStringBuilder;
  }
  
  public String getStatus()
  {
    return status;
  }
  
  public List<TextValue> getUserResultInfos()
  {
    return userResultInfos;
  }
  
  public void setStatus(String paramString)
  {
    status = paramString;
  }
  
  public static enum UserActionType
  {
    UserStatus, PaidUsersFetch, StatusChange;
    
    private UserActionType() {}
  }
}
