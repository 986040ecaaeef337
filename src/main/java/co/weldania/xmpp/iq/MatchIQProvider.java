/*
 * Turns a match IQ child element into a MatchIQ, picking one of two readings from the name of the
 * element the parser sits on when parse is called. A "customError" element gives an error MatchIQ
 * whose error type comes from tag attributes. Any other element is scanned for "response" start
 * tags, whose attributes fill the match fields. Both branches pull events until the closing tag at
 * orgDepth, so the element is fully consumed when parse returns.
 */
package co.weldania.xmpp.iq;

import app.common.text.StringHelper;
import android.text.TextUtils;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class MatchIQProvider extends IQProvider {
    public MatchIQ parse(XmlPullParser xmlPullParser, int orgDepth) throws Exception {
        String TAG = "MatchIQProvider:" + xmlPullParser;
        if (TextUtils.equals(xmlPullParser.getName(), "customError")) {
            MatchIQ matchIQ = new MatchIQ("customError", "vshow:veegomatch");
            // The do-while checks the current event before advancing, so the opening tag itself is
            // inspected. The loop stops only on an END_TAG whose depth equals orgDepth, the
            // element's own closing tag.
            do {
                // 2 is XmlPullParser.START_TAG. The first attribute of each start tag that has one
                // is stored, so a later tag overwrites an earlier one.
                if (xmlPullParser.getEventType() == 2 && xmlPullParser.getAttributeCount() > 0) {
                    matchIQ.setErrorType(xmlPullParser.getAttributeValue(0));
                }
                xmlPullParser.next();
            } while (!(xmlPullParser.getEventType() == XmlPullParser.END_TAG && xmlPullParser.getDepth() == orgDepth));
            StringHelper.builder("iq:").append(matchIQ.toXML(null)).toString();
            return matchIQ;
        }
        MatchIQ matchIQ2 = new MatchIQ();
        do {
            // 2 is XmlPullParser.START_TAG. Any response start tag marks the IQ as a response,
            // even one with fewer than two attributes.
            if (xmlPullParser.getEventType() == 2 && TextUtils.equals(xmlPullParser.getName(), "response")) {
                matchIQ2.setResponse(true);
                // Below two attributes nothing is read. Otherwise each attribute is looked up by
                // name, so an absent one gives null. A later response tag overwrites values from
                // an earlier one.
                if (xmlPullParser.getAttributeCount() >= 2) {
                    matchIQ2.setMid(xmlPullParser.getAttributeValue(null, "mid"));
                    matchIQ2.setJid(xmlPullParser.getAttributeValue(null, "mJid"));
                    matchIQ2.setCaller(xmlPullParser.getAttributeValue(null, "caller"));
                    matchIQ2.setCallee(xmlPullParser.getAttributeValue(null, "callee"));
                    matchIQ2.setRtc(xmlPullParser.getAttributeValue(null, "rtc"));
                    matchIQ2.setVideoUrl(xmlPullParser.getAttributeValue(null, "video"));
                    matchIQ2.setFullCallee(xmlPullParser.getAttributeValue(null, "callee_full"));
                    matchIQ2.setFullCaller(xmlPullParser.getAttributeValue(null, "caller_full"));
                    matchIQ2.setTime(xmlPullParser.getAttributeValue(null, "time"));
                    matchIQ2.setCallerMatchType(xmlPullParser.getAttributeValue(null, "callerMatchType"));
                    matchIQ2.setWaitAction(xmlPullParser.getAttributeValue(null, "action"));
                    matchIQ2.setContent(xmlPullParser.getAttributeValue(null, "content"));
                    matchIQ2.setExpire(xmlPullParser.getAttributeValue(null, "expire"));
                    matchIQ2.setRealAccount(xmlPullParser.getAttributeValue(null, "isAlive"));
                    matchIQ2.setFaceRecordInfo(xmlPullParser.getAttributeValue(null, "faceRecord"));
                    matchIQ2.setRegion(xmlPullParser.getAttributeValue(null, "region"));
                }
            }
            xmlPullParser.next();
        } while (!(xmlPullParser.getEventType() == XmlPullParser.END_TAG && xmlPullParser.getDepth() == orgDepth));
        StringHelper.builder("iq:").append(matchIQ2.toXML(null)).toString();
        return matchIQ2;
    }
}
