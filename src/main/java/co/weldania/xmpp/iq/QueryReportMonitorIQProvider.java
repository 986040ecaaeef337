/*
 * Builds a QueryReportMonitorIQ from the text of its interval, quality, status and firstframe
 * child elements and ignores all other elements.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class QueryReportMonitorIQProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws Exception {
        QueryReportMonitorIQ iq = new QueryReportMonitorIQ("","");
        int eventType = parser.getEventType();
        do {
            if (eventType == XmlPullParser.START_TAG) {
                String nodeName = parser.getName();
                if (TextUtils.equals(nodeName, "interval")) {
                    // Steps onto the text event so getText reads the element's content. For
                    // example, with <interval>5</interval>, interval is set to "5".
                    eventType = parser.next();
                    iq.setInterval(parser.getText());
                } else if (TextUtils.equals(nodeName, "quality")) {
                    eventType = parser.next();
                    iq.setQuality(parser.getText());
                } else if (TextUtils.equals(nodeName, "status")) {
                    eventType = parser.next();
                    iq.setStatus(parser.getText());
                } else if (TextUtils.equals(nodeName, "firstframe")) {
                    eventType = parser.next();
                    iq.setFirstFrame(parser.getText());
                }
            }
            // After a field is read, this moves from its text onto the field's closing tag. That
            // tag is deeper than initialDepth, so the loop goes on. The exit test asks the parser
            // directly rather than the local eventType.
            eventType = parser.next();
        } while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth));

        return iq;
    }
}
