/*
 * Builds a FriendsIQ from one of three starting elements, chosen by the name under the parser. An
 * error element yields an IQ whose roster type comes from attributes; the normal element yields
 * one filled from item ask and jid attributes; any other name yields an IQ carrying just that name
 * and namespace, with the parser left in place.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class FriendsIQProvider extends IQProvider {

    @Override
    public FriendsIQ parse(XmlPullParser parser, int depth) throws Exception {
        FriendsIQ friends;

        if (TextUtils.equals(parser.getName(), FriendsIQ.ELEMENT_ERROR)) {
            friends = new FriendsIQ(FriendsIQ.ELEMENT_ERROR, FriendsIQ.NAMESPACE);
            while (true) {

                int eventType = parser.getEventType();
                if (eventType == XmlPullParser.START_TAG && parser.getAttributeCount() > 0) {
                    // Takes the first attribute by position, whatever its name, from every start
                    // tag that has one, including customError itself. A later tag overwrites an
                    // earlier one.
                    String type = parser.getAttributeValue(0);
                    friends.setRosterType(type);
                }

                parser.next();
                // Ends on depth alone, not on an end tag: any event after next that sits at the
                // entry depth stops the loop.
                if (parser.getDepth() == depth) {
                    break;
                }
            }
            ("iq:" + friends.toXML(null)).toString();
        } else if (TextUtils.equals(parser.getName(), FriendsIQ.ELEMENT)) {
            friends = new FriendsIQ(FriendsIQ.ELEMENT, FriendsIQ.NAMESPACE);

            while (true) {
                int eventType = parser.getEventType();
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (TextUtils.equals(name, "item")) {
                        // Attributes are read by name, so a missing ask or jid comes back null.
                        String ask = parser.getAttributeValue(null, FriendsIQ.ATTRIBUTE_ASK);
                        String jid = parser.getAttributeValue(null, FriendsIQ.ATTRIBUTE_JID);
                        friends.setAsk(ask);
                        friends.setJid(jid);
                    }
                }

                parser.next();
                // Uses the same depth-only stop as the error branch.
                if (parser.getDepth() == depth) {
                    break;
                }
            }
            (" iq:" + friends.toXML(null)).toString();

        } else {
            // No events are consumed in this case.
            friends = new FriendsIQ(parser.getName(), parser.getNamespace());

        }


        return friends;
    }

}
