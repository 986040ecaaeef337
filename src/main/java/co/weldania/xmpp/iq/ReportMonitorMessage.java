package co.weldania.xmpp.iq;

import android.content.SharedPreferences;
import android.text.TextUtils;

import co.weldania.xmpp.PrefsManager;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses the report monitor extension. As a side effect, it stores the received settings in shared
 * preferences under the REPORT_MONITOR_* keys.
 */
public class ReportMonitorMessage
  extends ExtensionElementProvider<ReportMonitorMessageElement>
{
  public static final String REPORT_MONITOR_FIRSTFRAME = "report_monitor_firstframe";
  public static final String REPORT_MONITOR_INTERVAL = "report_monitor_interval";
  public static final String REPORT_MONITOR_QUALITY = "report_monitor_quality";
  public static final String REPORT_MONITOR_STATUS = "report_monitor_status";
  
  public ReportMonitorMessage() {}
  
  @Override
  public ReportMonitorMessageElement parse(XmlPullParser paramXmlPullParser, int paramInt)
    throws Exception
  {
    ReportMonitorMessageElement localReportMonitorMessageElement = new ReportMonitorMessageElement();
    // Any element other than report returns an empty element and leaves preferences unchanged.
    if (TextUtils.equals(paramXmlPullParser.getName(), "report"))
    {
      int i = paramXmlPullParser.getEventType();
      do
      {
        // Event type 2 is START_TAG. next() moves onto the child's text, so an empty child gives
        // null.
        if (i == 2)
        {
          if ("interval".equals(paramXmlPullParser.getName()))
          {
            paramXmlPullParser.next();
            localReportMonitorMessageElement.setInterval(paramXmlPullParser.getText());
          }
          else if ("quality".equals(paramXmlPullParser.getName()))
          {
            paramXmlPullParser.next();
            localReportMonitorMessageElement.setQuality(paramXmlPullParser.getText());
          }
          else if ("status".equals(paramXmlPullParser.getName()))
          {
            paramXmlPullParser.next();
            localReportMonitorMessageElement.setStatus(paramXmlPullParser.getText());
          }
          else if ("firstframe".equals(paramXmlPullParser.getName()))
          {
            paramXmlPullParser.next();
            localReportMonitorMessageElement.setFirstFrame(paramXmlPullParser.getText());
          }
        }
        // The loop stops when the depth returns to the depth of the report element.
        i = paramXmlPullParser.next();
      } while (paramXmlPullParser.getDepth() != paramInt);
      // Store the received monitor settings; "off" clears them
      if (!TextUtils.isEmpty(localReportMonitorMessageElement.getStatus()))
      {
        String str = localReportMonitorMessageElement.getStatus();
        try
        {
          // Any status other than "on" or "off" is stored, but the other three keys keep their old
          // values.
          SharedPreferences.Editor localEditor = PrefsManager.INSTANCE.getPreferences().edit();
          localEditor.putString("report_monitor_status", str);
          if ("on".equals(str))
          {
            localEditor.putString("report_monitor_interval", localReportMonitorMessageElement.getInterval());
            localEditor.putString("report_monitor_quality", localReportMonitorMessageElement.getQuality());
            localEditor.putString("report_monitor_firstframe", localReportMonitorMessageElement.getFirstFrame());
          }
          else if ("off".equals(str))
          {
            localEditor.putString("report_monitor_interval", "");
            localEditor.putString("report_monitor_quality", "");
            localEditor.putString("report_monitor_firstframe", "");
          }
          localEditor.apply();
          localReportMonitorMessageElement.getInterval();
          localReportMonitorMessageElement.getQuality();
        }
        catch (Exception localException)
        {
          // A preferences failure is only logged, and the parsed element is still returned.
          localException.printStackTrace();
        }
      }
    }
    return localReportMonitorMessageElement;
  }
}
