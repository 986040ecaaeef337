/*
 * Turns a follow query result into a FollowQueryIQ by walking the pull parser from the query start
 * tag to its matching end tag. Each item start tag yields its jid attribute and a vip flag found
 * by parseItem. A set child is handed to Smack's RSM provider, and a more tag turns on hasMore.
 * Any other tag is passed over.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import chat.model.OptionPicker;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smackx.rsm.packet.RSMSet;
import org.jivesoftware.smackx.rsm.provider.RSMSetProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * 关注列表/粉丝列表
 */
public class FollowQueryIQProvider extends IQProvider {
    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws Exception {
        // The follow type stays null because no type element is read from the result.
        FollowQueryIQ followQueryIQ = new FollowQueryIQ(null);

        do {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (TextUtils.equals(name, "item")) {
                    String jid = parser.getAttributeValue(null, FollowQueryIQ.ATTRIBUTE_JID);
                    // parseItem consumes the item's children and stops on the item's own end tag,
                    // so the next() below moves past it.
                    boolean vip = parseItem(parser, parser.getDepth());
                    followQueryIQ.addJid(new OptionPicker.Option(jid, vip));
                } else if (TextUtils.equals(name, ELEMENT_RSM_SET)) {
                    RSMSet rsmSet = RSMSetProvider.INSTANCE.parse(parser);
                    followQueryIQ.setRsmSet(rsmSet);
                } else if (TextUtils.equals(name, "more")) {
                    followQueryIQ.setHasMore(true);
                }
            }
            parser.next();
        } while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth));

        return followQueryIQ;
    }

    private static final String ELEMENT_RSM_SET = "set";

    /**
     * The parser advances before each check, so the item start tag itself is never matched. The
     * method returns true if a vip tag appears at any depth inside the item. It stops at the end
     * tag at initialDepth, which is the item's own end tag.
     */
    private boolean parseItem(XmlPullParser parser, int initialDepth) throws Exception {
        boolean vip = false;
        do {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                switch (name) {
                    case "vip":
                        vip = true;
                        break;
                }

            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                break;
            }
        } while (true);
        return vip;
    }
}
