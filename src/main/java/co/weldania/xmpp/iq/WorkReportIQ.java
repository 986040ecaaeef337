/*
 * Work-report IQ for the help anchor namespace. The request carries optional country and language
 * attributes and an empty body. WorkReportIQProvider creates the response with the no-argument
 * constructor and sets its report list, leaving country and language null.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.types.WorkReport;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class WorkReportIQ
  extends IQ
{
  public static final String ELEMENT = "work-report";
  public static final String NAMESPACE = "vshow:help:anchor";
  private String country;
  private String language;
  /**
   * Starts as an empty list and is replaced wholesale by setWorkReportList, never merged.
   */
  private List<WorkReport> workReportList = new ArrayList();
  
  public WorkReportIQ()
  {
    super("work-report", "vshow:help:anchor");
  }
  
  public WorkReportIQ(String paramString1, String paramString2)
  {
    super("work-report", "vshow:help:anchor");
    country = paramString1;
    language = paramString2;
  }
  
  @Override
  public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder paramIQChildElementXmlStringBuilder)
  {
    // optAttribute skips null values, so an IQ from the no-argument constructor is written with no
    // attributes.
    paramIQChildElementXmlStringBuilder.optAttribute("country", country);
    paramIQChildElementXmlStringBuilder.optAttribute("language", language);
    paramIQChildElementXmlStringBuilder.rightAngleBracket();
    return paramIQChildElementXmlStringBuilder;
  }
  
  public List<WorkReport> getWorkReportList()
  {
    return workReportList;
  }
  
  public void setWorkReportList(List<WorkReport> paramList)
  {
    workReportList = paramList;
  }
}
