/*
 * Parses a tag-list IQ into a TagIQ. It scans every event under the IQ child, adds one VersionInfo
 * for each tag start tag found at any depth, and stops once the parser is back at the starting
 * depth.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import chat.model.VersionInfo;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class TagIQProvider
  extends IQProvider<TagIQ>
{
  public TagIQProvider() {}
  
  @Override
  public TagIQ parse(XmlPullParser paramXmlPullParser, int paramInt)
    throws Exception
  {
    // The element name is fixed to "query", while the namespace is read from the element currently
    // under the parser.
    TagIQ localTagIQ = new TagIQ("query", paramXmlPullParser.getNamespace());
    do
    {
      // Event type 2 is XmlPullParser.START_TAG. Any attribute missing from a tag arrives as null.
      if ((paramXmlPullParser.getEventType() == 2) && (TextUtils.equals(paramXmlPullParser.getName(), "tag"))) {
        localTagIQ.addTag(new VersionInfo(paramXmlPullParser.getAttributeValue(null, "id"), paramXmlPullParser.getAttributeValue(null, "name"), paramXmlPullParser.getAttributeValue(null, "price"), paramXmlPullParser.getAttributeValue(null, "iconUrl")));
      }
      paramXmlPullParser.next();
    } while (paramXmlPullParser.getDepth() != paramInt);
    return localTagIQ;
  }
}
