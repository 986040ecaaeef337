/*
 * Outgoing IQ in the report monitor namespace that carries one monitor setting as a single child
 * element. Callers fill the four fields through the setters. Serialization writes only the first
 * non-empty field, checked in the order status, interval, quality, firstframe, and leaves out the
 * rest.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.IQ;

public class QueryReportMonitorIQ
  extends IQ
{
  public static final String ATTRIBUTE_FIRSTFRAME = "firstframe";
  public static final String ATTRIBUTE_INTERVAL = "interval";
  public static final String ATTRIBUTE_QUALITY = "quality";
  public static final String ATTRIBUTE_STATUS = "status";
  public static final String ELEMENT = "query";
  public static final String NAMESPACE = "vshow:report:monitor";
  /**
   * All four fields stay null until their setter is called.
   */
  private String firstFrame;
  private String interval;
  private String quality;
  private String status;
  
  public QueryReportMonitorIQ(String paramString1, String paramString2)
  {
    super("query", "vshow:report:monitor");
  }
  
  @Override
  public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder)
  {
    // Closes the opening query tag so that the child element can follow.
    paramIQChildElementXmlStringBuilder.rightAngleBracket();
    // The else-if chain emits at most one child. With status "on" and interval "30" both set, only
    // <status>on</status> is written. Because TextUtils.isEmpty treats null and "" alike, an empty
    // status falls through to interval.
    if (!TextUtils.isEmpty(status)) {
      paramIQChildElementXmlStringBuilder.optElement("status", status);
    } else if (!TextUtils.isEmpty(interval)) {
      paramIQChildElementXmlStringBuilder.optElement("interval", interval);
    } else if (!TextUtils.isEmpty(quality)) {
      paramIQChildElementXmlStringBuilder.optElement("quality", quality);
    } else if (!TextUtils.isEmpty(firstFrame)) {
      paramIQChildElementXmlStringBuilder.optElement("firstframe", firstFrame);
    }
    // If all four fields are empty, the query element is written with no children.
    return paramIQChildElementXmlStringBuilder;
  }
  
  public String getFirstFrame()
  {
    return firstFrame;
  }
  
  public String getInterval()
  {
    return interval;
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
}
