/*
 * Turns a follow-count response into a FollowCountIQ, starting with the parser on the query start
 * tag. It steps through events until the end tag at the entry depth, reading the followings and
 * followers children as integers and ignoring any other tag, so an absent count stays -1.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class FollowCountIQProvider extends IQProvider {
    @Override
    public Element parse(XmlPullParser parser, int depth) throws Exception {
        boolean isFollowCountIQ = TextUtils.equals(parser.getName(), FollowCountIQ.ELEMENT);
        // Any other element name yields null instead of an IQ.
        if (!isFollowCountIQ) return null;

        FollowCountIQ followCountIQ = new FollowCountIQ();
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();

                if (TextUtils.equals(name, FollowCountIQ.ELEMENT_FOLLOWING)) {
                    // nextText moves the parser to the child's end tag, and non-numeric text
                    // throws NumberFormatException out of parse.
                    int followings = Integer.valueOf(parser.nextText());
                    followCountIQ.setFollowings(followings);
                } else if (TextUtils.equals(name, FollowCountIQ.ELEMENT_FOLLOWER)){
                    int followers = Integer.valueOf(parser.nextText());
                    followCountIQ.setFollowers(followers);
                }
            }
            parser.next();
            // Stops at the end tag back at the entry depth and leaves the parser there.
            isFollowCountIQ = parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == depth;
            if (isFollowCountIQ) {
                break;
            }
        }

        return followCountIQ;
    }
}
