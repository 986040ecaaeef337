package co.weldania.xmpp.iq;

import android.text.TextUtils;

import chat.model.TextValue;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class UserIQProvider
  extends IQProvider<UserIQ>
{
  public UserIQProvider() {}
  
  @Override
  public UserIQ parse(XmlPullParser parser, int initialDepth)
    throws Exception
  {
    UserIQ userIQ = new UserIQ();
    do
    {
      // nextText reads the item body and leaves the parser on the item's end tag.
      if ((parser.getEventType() == XmlPullParser.START_TAG) && (TextUtils.equals(parser.getName(), "item")))
      {
        String timestamp = parser.getAttributeValue(null, "timestamp");
        String gems = parser.getAttributeValue(null, "gems");
        String vip = parser.getAttributeValue(null, "vip");
        String jid = parser.nextText();
        // Items with empty text are dropped entirely.
        if (!TextUtils.isEmpty(jid)) {
          try
          {
            userIQ.addUserResultInfo(new TextValue(jid, timestamp, gems, vip));
          }
          catch (Exception e)
          {
            // Fall back to the jid alone when the attributes cannot be used
            userIQ.addUserResultInfo(new TextValue(jid));
          }
        }
      }
      parser.next();
    } while (parser.getDepth() != initialDepth);
    return userIQ;
  }
}
