package co.weldania.xmpp.iq;

import android.text.TextUtils;

import co.weldania.core.types.ReportItem;
import co.weldania.core.types.WorkReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses the daily, weekly and monthly sections into one combined list of WorkReport.
 */
public class WorkReportIQProvider
  extends IQProvider<WorkReportIQ>
{
  public WorkReportIQProvider() {}
  
  private List<WorkReport> parseReport(WorkReport.ReportPeriod paramReportPeriod, XmlPullParser paramXmlPullParser, int paramInt)
  {
    // Reads each items element within one period section until the depth returns to that section's
    // depth.
    try
    {
      ArrayList localArrayList = new ArrayList();
      do
      {
        if ((paramXmlPullParser.getEventType() == 2) && (TextUtils.equals(paramXmlPullParser.getName(), "items"))) {
          try
          {
            // A missing or non-numeric timestamp throws here. That items entry is logged and
            // skipped, and the rest of the section is still read.
            WorkReport localWorkReport = new WorkReport(paramReportPeriod, Long.valueOf(paramXmlPullParser.getAttributeValue(null, "timestamp")));
            // parserItems leaves the parser on the items end tag, so the next() below moves past
            // it.
            localWorkReport.items = parserItems(paramXmlPullParser, paramXmlPullParser.getDepth());
            localArrayList.add(localWorkReport);
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
        }
        paramXmlPullParser.next();
      } while (paramXmlPullParser.getDepth() != paramInt);
      return localArrayList;
    }
    catch (Exception localException)
    {
      // A failure outside a single entry returns an empty list, which drops any reports already
      // read in this section.
      localException.printStackTrace();
    }
    return new ArrayList(0);
  }
  
  /**
   * Top-level item elements become full ReportItems. A nameClickDetail or valueClickDetail element
   * opens a nested WorkReport attached to the last top-level item as extra or payload. Items
   * inside it are added to that report with only name and value.
   */
  private List<ReportItem> parserItems(XmlPullParser paramXmlPullParser, int paramInt)
  {
    try
    {
      ArrayList localArrayList = new ArrayList();
      ReportItem localReportItem = null;
      // Detail report that currently collects nested items, if any
      WorkReport localWorkReport = null;
      do
      {
        int i = paramXmlPullParser.getEventType();
        if (i != 2)
        {
          if (i == 3)
          {
            String str1 = paramXmlPullParser.getName();
            // Closing a detail element ends the nesting, so later items go back to the top-level
            // list.
            if ((!TextUtils.equals(str1, "item")) && ((TextUtils.equals(str1, "nameClickDetail")) || (TextUtils.equals(str1, "valueClickDetail")))) {
              localWorkReport = null;
            }
          }
        }
        else
        {
          String str1 = paramXmlPullParser.getName();
          if (TextUtils.equals(str1, "item"))
          {
            String str2 = paramXmlPullParser.getAttributeValue(null, "type");
            String str3 = paramXmlPullParser.getAttributeValue(null, "name");
            String str4 = paramXmlPullParser.getAttributeValue(null, "nameClickType");
            String str5 = paramXmlPullParser.getAttributeValue(null, "nameClickIcon");
            String str6 = paramXmlPullParser.getAttributeValue(null, "nameClickDetail");
            String str7 = paramXmlPullParser.getAttributeValue(null, "value");
            String str8 = paramXmlPullParser.getAttributeValue(null, "valueClickType");
            String str9 = paramXmlPullParser.getAttributeValue(null, "valueClickIcon");
            String str10 = paramXmlPullParser.getAttributeValue(null, "valueClickDetail");
            if (localWorkReport != null)
            {
              ReportItem localDetailItem = new ReportItem(str3, str7);
              localWorkReport.items.add(localDetailItem);
            }
            else
            {
              localReportItem = new ReportItem(str2, str3, str4, str5, str6, str7, str8, str9, str10);
              localArrayList.add(localReportItem);
            }
          }
          else if (TextUtils.equals(str1, "nameClickDetail"))
          {
            // Nested reports have no period and a timestamp of 0.
            localWorkReport = new WorkReport(null, Long.valueOf(0L));
            // A detail that appears before any item is still read, but its report is attached to
            // nothing.
            if (localReportItem != null) {
              localReportItem.extra = localWorkReport;
            }
          }
          else if (TextUtils.equals(str1, "valueClickDetail"))
          {
            localWorkReport = new WorkReport(null, Long.valueOf(0L));
            if (localReportItem != null) {
              localReportItem.payload = localWorkReport;
            }
          }
        }
        paramXmlPullParser.next();
      } while (paramXmlPullParser.getDepth() != paramInt);
      return localArrayList;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return new ArrayList(0);
  }
  
  @Override
  public WorkReportIQ parse(XmlPullParser paramXmlPullParser, int paramInt)
    throws Exception
  {
    WorkReportIQ localWorkReportIQ = new WorkReportIQ();
    ArrayList localArrayList = new ArrayList();
    do
    {
      if (paramXmlPullParser.getEventType() == 2)
      {
        String str = paramXmlPullParser.getName();
        if (TextUtils.equals(str, "daily")) {
          // Passing the section's own depth makes parseReport stop at that section's end tag.
          localArrayList.addAll(parseReport(WorkReport.ReportPeriod.daily, paramXmlPullParser, paramXmlPullParser.getDepth()));
        } else if (TextUtils.equals(str, "weekly")) {
          localArrayList.addAll(parseReport(WorkReport.ReportPeriod.weekly, paramXmlPullParser, paramXmlPullParser.getDepth()));
        } else if (TextUtils.equals(str, "monthly")) {
          localArrayList.addAll(parseReport(WorkReport.ReportPeriod.monthly, paramXmlPullParser, paramXmlPullParser.getDepth()));
        }
      }
      paramXmlPullParser.next();
    } while (paramXmlPullParser.getDepth() != paramInt);
    // Reports from all three periods are sorted together using WorkReport's natural order.
    Collections.sort(localArrayList);
    localWorkReportIQ.setWorkReportList(localArrayList);
    return localWorkReportIQ;
  }
}
