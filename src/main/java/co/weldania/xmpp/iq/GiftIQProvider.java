/*
 * Parses a gift IQ, scanning start tags until the parser returns to the starting depth and copying
 * any gift element's action attribute into the returned GiftIQ.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class GiftIQProvider extends IQProvider<GiftIQ> {
    @Override
    public GiftIQ parse(XmlPullParser pullParser, int i) throws Exception {
        GiftIQ giftIQ = new GiftIQ();
        do {
            if (pullParser.getEventType() == XmlPullParser.START_TAG && TextUtils.equals(pullParser.getName(), GiftIQ.ELEMENT)) {
                String action = pullParser.getAttributeValue(null, GiftIQ.ATTRIBUTE_ACTION);
                // valueOf throws IllegalArgumentException for an unknown action name, which fails
                // the parse.
                if (null != action)
                    giftIQ.setActionType(GiftIQ.ActionType.valueOf(action));
            }
            pullParser.next();
        } while (pullParser.getDepth() != i);
        return giftIQ;
    }
}
