/*
 * Parses a follow-status result into a FollowStatusIQ from element presence rather than text: an
 * item element supplies the jid attribute, and the mere appearance of the following or follower
 * element sets the matching flag to true. Flags whose element is not seen are never set here.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class FollowStatusIQProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser parser, int depth) throws Exception {

        FollowStatusIQ followStatusIQ = new FollowStatusIQ();
        while (true) {

            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // Tags are matched by name at any depth until the closing tag at the entry depth;
                // other tags are passed over.
                if (TextUtils.equals(name, "item")) {
                    String jid = parser.getAttributeValue(null, FollowStatusIQ.ATTRIBUTE_JID);
                    followStatusIQ.setResultJid(jid);
                } else if (TextUtils.equals(name, FollowStatusIQ.ELEMENT_FOLLOWING)) {
                    followStatusIQ.setFollowing(true);
                } else if (TextUtils.equals(name, FollowStatusIQ.ELEMENT_FOLLOWER)) {
                    followStatusIQ.setFollower(true);
                }
            }

            parser.next();
            // Stops at the end tag back at the entry depth.
            if (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                break;
            }
        }

        return followStatusIQ;
    }
}
