/*
 * Outgoing monitor report IQ whose body holds peer, ip, text and extra children in that fixed
 * order. The element name and namespace are taken from the constructor. Each field is a plain
 * string set by its setter, and any field left unset is omitted from the XML.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

public class ReportMonitorIQ
  extends IQ
{
  public static final String ELEMENT_EXTRA = "extra";
  public static final String ELEMENT_IP = "ip";
  public static final String ELEMENT_PEER = "peer";
  public static final String ELEMENT_REPORT = "report";
  public static final String ELEMENT_TEXT = "text";
  public static final String EXTRA_MATCH_TYPE = "matchType";
  public static final String EXTRA_MD5 = "md5";
  public static final String EXTRA_OS = "os";
  public static final String EXTRA_PACKAGE_NAME = "pkgName";
  public static final String EXTRA_SID = "sid";
  public static final String EXTRA_TALENT_SHOW = "talentShow";
  public static final String EXTRA_VERSION = "version";
  public static final String EXTRA_VIDEO_TYPE = "videoType";
  public static final String NAMESPACE = "vshow:report:monitor";
  private String extra;
  private String ip;
  private String peer;
  private String text;
  
  public ReportMonitorIQ(String paramString1, String paramString2)
  {
    // Both the element name and the namespace come from the caller.
    super(paramString1, paramString2);
  }
  
  @Override
  public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder)
  {
    // Closes the opening tag before any children are written; this IQ writes no attributes, so
    // nothing needs to come before it.
    paramIQChildElementXmlStringBuilder.rightAngleBracket();
    // optElement skips null values. A report with only text set produces just <text>…</text>
    // inside the element.
    paramIQChildElementXmlStringBuilder.optElement("peer", peer);
    paramIQChildElementXmlStringBuilder.optElement("ip", ip);
    paramIQChildElementXmlStringBuilder.optElement("text", text);
    // The extra field goes out as a single string of text content; this class does not assemble
    // its contents.
    paramIQChildElementXmlStringBuilder.optElement("extra", extra);
    return paramIQChildElementXmlStringBuilder;
  }
  
  public String getExtra()
  {
    return extra;
  }
  
  public String getIp()
  {
    return ip;
  }
  
  public String getPeer()
  {
    return peer;
  }
  
  public String getText()
  {
    return text;
  }
  
  public void setExtra(String paramString)
  {
    extra = paramString;
  }
  
  public void setIp(String paramString)
  {
    ip = paramString;
  }
  
  public void setPeer(String paramString)
  {
    peer = paramString;
  }
  
  public void setText(String paramString)
  {
    text = paramString;
  }
}
