/*
 * Holds the four monitor settings of a report element: status, interval, quality and firstframe.
 * ReportMonitorMessage fills it through the setters while parsing, and readers use the getters.
 * toXML writes the same four values back out as a report element in the monitor namespace.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class ReportMonitorMessageElement
  implements ExtensionElement
{
  public static final String ATTRIBUTE_FIRSTFRAME = "firstframe";
  public static final String ATTRIBUTE_INTERVAL = "interval";
  public static final String ATTRIBUTE_QUALITY = "quality";
  public static final String ATTRIBUTE_STATUS = "status";
  public static final String ELEMENT_REPORT = "report";
  public static final String NAMESPACE = "vshow:report:monitor";
  /**
   * Each field stays null until set. The provider leaves a field null when its child tag is absent
   * or empty.
   */
  private String firstFrame;
  private String interval;
  private String quality;
  private String status;
  
  public ReportMonitorMessageElement() {}
  
  @Override
  public String getElementName()
  {
    return null;
  }
  
  public String getFirstFrame()
  {
    return firstFrame;
  }
  
  public String getInterval()
  {
    return interval;
  }
  
  @Override
  public String getNamespace()
  {
    return null;
  }
  
  public String getQuality()
  {
    return quality;
  }
  
  public String getStatus()
  {
    return status;
  }
  
  public void setFirstFrame(String paramString)
  {
    firstFrame = paramString;
  }
  
  public void setInterval(String paramString)
  {
    interval = paramString;
  }
  
  public void setQuality(String paramString)
  {
    quality = paramString;
  }
  
  public void setStatus(String paramString)
  {
    status = paramString;
  }
  
  @Override
  public XmlStringBuilder toXML(String enclosingNamespace)
  {
    XmlStringBuilder localXmlStringBuilder = new XmlStringBuilder();
    // Writes the opening report tag with the monitor namespace as its xmlns attribute, using the
    // literal names rather than the two getters.
    localXmlStringBuilder.prelude("report", "vshow:report:monitor");
    localXmlStringBuilder.rightAngleBracket();
    // All four children are always written in the order status, interval, quality, firstframe.
    // Field values are appended directly, with an unset field written as an empty child rather
    // than omitted by the optElement null check used by the IQ classes.
    localXmlStringBuilder.halfOpenElement("status");
    localXmlStringBuilder.rightAngleBracket();
    // A null field maps to "". For example, status "on" with nothing else set gives
    // <status>on</status><interval></interval><quality></quality><firstframe></firstframe>.
    localXmlStringBuilder.append(status == null ? "" : status);
    localXmlStringBuilder.closeElement("status");
    localXmlStringBuilder.halfOpenElement("interval");
    localXmlStringBuilder.rightAngleBracket();
    localXmlStringBuilder.append(interval == null ? "" : interval);
    localXmlStringBuilder.closeElement("interval");
    localXmlStringBuilder.halfOpenElement("quality");
    localXmlStringBuilder.rightAngleBracket();
    localXmlStringBuilder.append(quality == null ? "" : quality);
    localXmlStringBuilder.closeElement("quality");
    localXmlStringBuilder.halfOpenElement("firstframe");
    localXmlStringBuilder.rightAngleBracket();
    localXmlStringBuilder.append(firstFrame == null ? "" : firstFrame);
    localXmlStringBuilder.closeElement("firstframe");
    // Closes the report element after all four children have been written.
    localXmlStringBuilder.closeElement("report");
    return localXmlStringBuilder;
  }
}
