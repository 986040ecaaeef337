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
  public UserIQ parse(XmlPullParser paramXmlPullParser, int paramInt)
    throws Exception
  {
    UserIQ localUserIQ = new UserIQ();
    do
    {
      // Event type 2 is START_TAG. nextText reads the item body and leaves the parser on the
      // item's end tag.
      if ((paramXmlPullParser.getEventType() == 2) && (TextUtils.equals(paramXmlPullParser.getName(), "item")))
      {
        String str1 = paramXmlPullParser.getAttributeValue(null, "timestamp");
        String str2 = paramXmlPullParser.getAttributeValue(null, "gems");
        String str3 = paramXmlPullParser.getAttributeValue(null, "vip");
        String str4 = paramXmlPullParser.nextText();
        // Items with empty text are dropped entirely.
        if (!TextUtils.isEmpty(str4)) {
          try
          {
            localUserIQ.addUserResultInfo(new TextValue(str4, str1, str2, str3));
          }
          catch (Exception localException)
          {
            // Fall back to the jid alone when the attributes cannot be used
            localUserIQ.addUserResultInfo(new TextValue(str4));
          }
        }
      }
      paramXmlPullParser.next();
    } while (paramXmlPullParser.getDepth() != paramInt);
    return localUserIQ;
  }
}
