/*
 * Reads a follow element back into a FollowIQ from its attributes. The loop walks events from the
 * entry position until the end tag at the entry depth, taking attribute values from each follow
 * start tag it meets.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class FollowIQProvider extends IQProvider {
    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws Exception {

        // Starts with null node and jid, which stay null if no follow tag is found.
        FollowIQ followIQ = new FollowIQ(null, null);

        while (true) {

            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (TextUtils.equals(name, FollowIQ.ELEMENT)) {
                    // getAttributeValue returns null for a missing attribute, so absent fields
                    // become null.
                    String jid = parser.getAttributeValue(null, FollowIQ.ATTRIBUTE_JID);
                    String node = parser.getAttributeValue(null, FollowIQ.ATTRIBUTE_NODE);
                    String os = parser.getAttributeValue(null, FollowIQ.ATTRIBUTE_OS);
                    String pkgName = parser.getAttributeValue(null, FollowIQ.ATTRIBUTE_PACKAGE_NAME);
                    String version =  parser.getAttributeValue(null, FollowIQ.ATTRIBUTE_VERSION);
                    followIQ.setJid(jid);
                    followIQ.setNode(node);
                    followIQ.setOs(os);
                    followIQ.setPackageName(pkgName);
                    // A missing or empty version keeps the default 0; a non-numeric one makes
                    // parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(version)) {
                        followIQ.setVersion(Integer.parseInt(version));
                    }
                }
            }

            parser.next();
            // Stops at the end tag back at the entry depth.
            boolean isFollowIQ = parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth;
            if (isFollowIQ) {
                break;
            }
        }

        return followIQ;
    }
}
