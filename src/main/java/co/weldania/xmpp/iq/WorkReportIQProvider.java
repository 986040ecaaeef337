/*
 * Parses a work-report response into a WorkReportIQ. parse scans for daily, weekly and monthly
 * sections and passes each one to parseReport with its period. parseReport builds one WorkReport
 * per items element from its timestamp and fills it through parserItems, which reads item elements
 * and hangs nested detail sections on the preceding item. All three methods advance the same
 * parser, each stopping when depth returns to where it started, and the combined list is then
 * sorted.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import co.weldania.core.types.ReportItem;
import co.weldania.core.types.WorkReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class WorkReportIQProvider
  extends IQProvider<WorkReportIQ>
{
  public WorkReportIQProvider() {}
  
  /**
   * sectionDepth is the depth of the section start tag, so the loop ends on that section's end
   * tag. Any exception that escapes the inner catch returns an empty list, which drops reports
   * already built for this section.
   */
  private List<WorkReport> parseReport(WorkReport.ReportPeriod period, XmlPullParser parser, int sectionDepth)
  {
    try
    {
      ArrayList reports = new ArrayList();
      do
      {
        if ((parser.getEventType() == XmlPullParser.START_TAG) && (TextUtils.equals(parser.getName(), "items"))) {
          try
          {
            // Long.valueOf throws when timestamp is missing or not numeric. The inner catch then
            // skips this items element, and its children are passed over because only items tags
            // are matched here.
            WorkReport report = new WorkReport(period, Long.valueOf(parser.getAttributeValue(null, "timestamp")));
            // parserItems returns with the parser on the items end tag, and the next() below moves
            // past it.
            report.items = parserItems(parser, parser.getDepth());
            reports.add(report);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
        parser.next();
      } while (parser.getDepth() != sectionDepth);
      return reports;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return new ArrayList(0);
  }
  
  private List<ReportItem> parserItems(XmlPullParser parser, int itemsDepth)
  {
    try
    {
      ArrayList items = new ArrayList();
      // lastItem is the most recent top-level item, and a following detail section attaches to it.
      ReportItem lastItem = null;
      // Detail report that currently collects nested items, if any
      WorkReport detailReport = null;
      do
      {
        int eventType = parser.getEventType();
        if (eventType != XmlPullParser.START_TAG)
        {
          if (eventType == XmlPullParser.END_TAG)
          {
            String tagName = parser.getName();
            if ((!TextUtils.equals(tagName, "item")) && ((TextUtils.equals(tagName, "nameClickDetail")) || (TextUtils.equals(tagName, "valueClickDetail")))) {
              detailReport = null;
            }
          }
        }
        else
        {
          String tagName = parser.getName();
          if (TextUtils.equals(tagName, "item"))
          {
            String type = parser.getAttributeValue(null, "type");
            String name = parser.getAttributeValue(null, "name");
            String nameClickType = parser.getAttributeValue(null, "nameClickType");
            String nameClickIcon = parser.getAttributeValue(null, "nameClickIcon");
            String nameClickDetail = parser.getAttributeValue(null, "nameClickDetail");
            String value = parser.getAttributeValue(null, "value");
            String valueClickType = parser.getAttributeValue(null, "valueClickType");
            String valueClickIcon = parser.getAttributeValue(null, "valueClickIcon");
            String valueClickDetail = parser.getAttributeValue(null, "valueClickDetail");
            // Inside a detail section, an item keeps only name and value and goes into the detail
            // report instead of the top-level list. For example, <item
            // name="A"/><nameClickDetail><item name="B" value="1"/></nameClickDetail> yields one
            // top-level item A whose extra holds a report containing B.
            if (detailReport != null)
            {
              ReportItem detailItem = new ReportItem(name, value);
              detailReport.items.add(detailItem);
            }
            else
            {
              lastItem = new ReportItem(type, name, nameClickType, nameClickIcon, nameClickDetail, value, valueClickType, valueClickIcon, valueClickDetail);
              items.add(lastItem);
            }
          }
          else if (TextUtils.equals(tagName, "nameClickDetail"))
          {
            // A detail report has no period and timestamp 0. If no item came before it, the report
            // is attached nowhere and the items nested in it are lost.
            detailReport = new WorkReport(null, Long.valueOf(0L));
            if (lastItem != null) {
              lastItem.extra = detailReport;
            }
          }
          else if (TextUtils.equals(tagName, "valueClickDetail"))
          {
            detailReport = new WorkReport(null, Long.valueOf(0L));
            if (lastItem != null) {
              // A valueClickDetail goes to payload, whereas a nameClickDetail goes to extra.
              lastItem.payload = detailReport;
            }
          }
        }
        parser.next();
      } while (parser.getDepth() != itemsDepth);
      return items;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // After an exception the whole items element contributes no items, even those parsed before
    // the failure.
    return new ArrayList(0);
  }
  
  @Override
  public WorkReportIQ parse(XmlPullParser parser, int initialDepth)
    throws Exception
  {
    WorkReportIQ reportIQ = new WorkReportIQ();
    ArrayList reports = new ArrayList();
    do
    {
      if (parser.getEventType() == XmlPullParser.START_TAG)
      {
        String tagName = parser.getName();
        // Sections are recognised at any depth below the IQ child.
        if (TextUtils.equals(tagName, "daily")) {
          reports.addAll(parseReport(WorkReport.ReportPeriod.daily, parser, parser.getDepth()));
        } else if (TextUtils.equals(tagName, "weekly")) {
          reports.addAll(parseReport(WorkReport.ReportPeriod.weekly, parser, parser.getDepth()));
        } else if (TextUtils.equals(tagName, "monthly")) {
          reports.addAll(parseReport(WorkReport.ReportPeriod.monthly, parser, parser.getDepth()));
        }
      }
      // After a section returns, the parser sits on that section's end tag, and this next() moves
      // past it.
      parser.next();
    } while (parser.getDepth() != initialDepth);
    // Collections.sort uses WorkReport's natural ordering, so WorkReport must be Comparable.
    // Reports from all three periods are sorted together in one list.
    Collections.sort(reports);
    reportIQ.setWorkReportList(reports);
    return reportIQ;
  }
}
