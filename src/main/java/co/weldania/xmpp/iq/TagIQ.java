/*
 * Tag-list IQ, sent as a get request and also built by TagIQProvider to hold a parsed response.
 * Each tag is stored as a VersionInfo. When the list is non-empty, serialization nests one
 * self-closing tag element per entry inside response and tags. Otherwise only the optional lang
 * attribute and an empty body are written.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.List;

import chat.model.VersionInfo;

import org.jivesoftware.smack.packet.IQ;

public class TagIQ
  extends IQ
{
  public static final String ATTRIBUTE_LANG = "lang";
  public static final String ELEMENT = "query";
  public static final String ELEMENT_RESPONSE = "response";
  public static final String ELEMENT_TAG = "tag";
  public static final String ELEMENT_TAGS = "tags";
  public static final String NAMESPACE = "vchat:taglist";
  private String tagLang;
  /**
   * Stays null until the first addTag or setTags call; getTags can therefore return null.
   */
  private List<VersionInfo> tags;
  
  public TagIQ(String paramString1, String paramString2)
  {
    super(paramString1, paramString2);
    // Requests default to type get, and callers can still change the type afterwards.
    setType(IQ.Type.get);
  }
  
  public void addTag(VersionInfo paramVersionInfo)
  {
    // The list is created on the first add, so an IQ that never receives a tag keeps tags null.
    if (tags == null) {
      tags = new ArrayList();
    }
    tags.add(paramVersionInfo);
  }
  
  @Override
  public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder)
  {
    // The attribute has to be written before rightAngleBracket closes the opening tag.
    // optAttribute skips a null lang.
    paramIQChildElementXmlStringBuilder.optAttribute("lang", tagLang);
    List<VersionInfo> localList = tags;
    if ((localList != null) && (localList.size() > 0))
    {
      paramIQChildElementXmlStringBuilder.rightAngleBracket();
      paramIQChildElementXmlStringBuilder.openElement("response");
      paramIQChildElementXmlStringBuilder.openElement("tags");
      for (VersionInfo localVersionInfo : this.tags)
      {
        paramIQChildElementXmlStringBuilder.halfOpenElement("tag");
        // Tag attributes come from VersionInfo fields as follows: name becomes id, url becomes
        // name, code becomes price and notes becomes iconUrl. TagIQProvider passes the attributes
        // to the VersionInfo constructor in the order id, name, price, iconUrl.
        paramIQChildElementXmlStringBuilder.optAttribute("id", localVersionInfo.name);
        paramIQChildElementXmlStringBuilder.optAttribute("name", localVersionInfo.url);
        // String.valueOf always yields a string, so the price attribute is written for every tag.
        paramIQChildElementXmlStringBuilder.optAttribute("price", String.valueOf(localVersionInfo.code));
        paramIQChildElementXmlStringBuilder.optAttribute("iconUrl", localVersionInfo.notes);
        // Ends each tag as a self-closing element.
        paramIQChildElementXmlStringBuilder.closeEmptyElement();
      }
      paramIQChildElementXmlStringBuilder.closeElement("tags");
      paramIQChildElementXmlStringBuilder.closeElement("response");
    }
    else
    {
      // With no tags, only the opening tag is closed, and the query element stays empty.
      paramIQChildElementXmlStringBuilder.rightAngleBracket();
    }
    return paramIQChildElementXmlStringBuilder;
  }
  
  public String getTagLang()
  {
    return tagLang;
  }
  
  public List<VersionInfo> getTags()
  {
    return tags;
  }
  
  public void setTagLang(String paramString)
  {
    tagLang = paramString;
  }
  
  public void setTags(List<VersionInfo> paramList)
  {
    tags = paramList;
  }
}
