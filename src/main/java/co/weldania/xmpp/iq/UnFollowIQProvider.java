/*
 * Builds an UnFollowIQ by walking parser events until the end tag at the starting depth. It copies
 * the jid and node attributes from each unfollow start tag, so the last such tag wins.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class UnFollowIQProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws Exception {
        UnFollowIQ iq = new UnFollowIQ(null, null);
        do {
            if (parser.getEventType() == XmlPullParser.START_TAG &&
                    TextUtils.equals(parser.getName(), "unfollow")) {
                iq.setJid(parser.getAttributeValue(null, "jid"));
                iq.setNode(parser.getAttributeValue(null, "node"));
            }
            // The loop advances before checking for the end, so it ends only on an END_TAG at
            // initialDepth.
            parser.next();
        } while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth));
        return iq;
    }
}
