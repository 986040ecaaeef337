/*
 * Outgoing report IQ whose body holds jid, category and text children in that order. The element
 * name and namespace come from the constructor arguments rather than from the ELEMENT and
 * NAMESPACE constants.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

public class ReportIQ
  extends IQ
{
  public static final String ELEMENT = "report";
  public static final String ELEMENT_CATEGORY = "category";
  public static final String ELEMENT_JID = "jid";
  public static final String ELEMENT_TEXT = "text";
  public static final String NAMESPACE = "vshow:report";
  private String id;
  private String jid;
  private String text;
  
  public ReportIQ(String paramString1, String paramString2)
  {
    super(paramString1, paramString2);
  }
  
  @Override
  public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder)
  {
    paramIQChildElementXmlStringBuilder.rightAngleBracket();
    // optElement leaves out a child whose value is null, so any unset field simply drops its
    // element.
    paramIQChildElementXmlStringBuilder.optElement("jid", jid);
    // The id field is written under the category element name.
    paramIQChildElementXmlStringBuilder.optElement("category", id);
    paramIQChildElementXmlStringBuilder.optElement("text", text);
    return paramIQChildElementXmlStringBuilder;
  }
  
  public String getId()
  {
    return id;
  }
  
  public String getJid()
  {
    return jid;
  }
  
  public String getText()
  {
    return text;
  }
  
  public void setId(int paramInt)
  {
    // The int overload stores the decimal string, so setId(7) serializes as
    // <category>7</category>.
    id = String.valueOf(paramInt);
  }
  
  public void setId(String paramString)
  {
    id = paramString;
  }
  
  public void setJid(String paramString)
  {
    jid = paramString;
  }
  
  public void setText(String paramString)
  {
    text = paramString;
  }
}
