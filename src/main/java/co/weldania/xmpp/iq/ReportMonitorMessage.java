/*
 * Smack extension provider that parses a report monitor element from incoming stanzas and stores
 * the settings it carries in shared preferences. It walks the element's children and copies the
 * text of interval, quality, status and firstframe into a ReportMonitorMessageElement. When a
 * status is present, it then writes those values under the report_monitor_* keys. The parsed
 * element is returned whether or not that write succeeds.
 */
package co.weldania.xmpp.iq;

import android.content.SharedPreferences;
import android.text.TextUtils;

import co.weldania.xmpp.PrefsManager;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

public class ReportMonitorMessage
  extends ExtensionElementProvider<ReportMonitorMessageElement>
{
  public static final String REPORT_MONITOR_FIRSTFRAME = "report_monitor_firstframe";
  public static final String REPORT_MONITOR_INTERVAL = "report_monitor_interval";
  public static final String REPORT_MONITOR_QUALITY = "report_monitor_quality";
  public static final String REPORT_MONITOR_STATUS = "report_monitor_status";
  
  public ReportMonitorMessage() {}
  
  @Override
  public ReportMonitorMessageElement parse(XmlPullParser parser, int initialDepth)
    throws Exception
  {
    ReportMonitorMessageElement element = new ReportMonitorMessageElement();
    // If the parser is not positioned on a report tag, the loop is skipped, the parser is not
    // advanced, and an element with all fields null is returned.
    if (TextUtils.equals(parser.getName(), "report"))
    {
      int eventType = parser.getEventType();
      do
      {
        if (eventType == XmlPullParser.START_TAG)
        {
          if ("interval".equals(parser.getName()))
          {
            // next() moves onto the text event so getText returns the body. For an empty tag such
            // as <interval/> it lands on the end tag instead, and getText gives null.
            parser.next();
            element.setInterval(parser.getText());
          }
          else if ("quality".equals(parser.getName()))
          {
            parser.next();
            element.setQuality(parser.getText());
          }
          else if ("status".equals(parser.getName()))
          {
            parser.next();
            element.setStatus(parser.getText());
          }
          else if ("firstframe".equals(parser.getName()))
          {
            parser.next();
            element.setFirstFrame(parser.getText());
          }
        }
        // The loop stops once depth returns to initialDepth, which leaves the parser on the report
        // end tag.
        eventType = parser.next();
      } while (parser.getDepth() != initialDepth);
      // Store the received monitor settings; "off" clears them
      if (!TextUtils.isEmpty(element.getStatus()))
      {
        String status = element.getStatus();
        try
        {
          // Getting the preferences sits inside the try, so a failure there or while editing is
          // printed and the parsed element is still returned.
          SharedPreferences.Editor editor = PrefsManager.INSTANCE.getPreferences().edit();
          // The status is stored exactly as received. For a value other than "on" or "off", the
          // other three keys keep their previous values.
          editor.putString("report_monitor_status", status);
          if ("on".equals(status))
          {
            editor.putString("report_monitor_interval", element.getInterval());
            editor.putString("report_monitor_quality", element.getQuality());
            editor.putString("report_monitor_firstframe", element.getFirstFrame());
          }
          else if ("off".equals(status))
          {
            // "off" overwrites the three keys with empty strings rather than removing them.
            editor.putString("report_monitor_interval", "");
            editor.putString("report_monitor_quality", "");
            editor.putString("report_monitor_firstframe", "");
          }
          // apply() commits the edit asynchronously.
          editor.apply();
          element.getInterval();
          element.getQuality();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    return element;
  }
}
