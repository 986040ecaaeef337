/*
 * Turns a server query in the match namespace into a MatchExIQ that holds the listed users. It
 * walks every parser event until the query's closing tag and tracks whether it is inside iconUsers
 * or accountUsers. For each user element it builds an Attachment or a Label to match.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import java.util.Objects;

import chat.model.Attachment;
import chat.model.Label;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class MatchExIQProvider extends IQProvider<MatchExIQ> {

    @Override
    public MatchExIQ parse(XmlPullParser parser, int initialDepth) throws Exception {
        Objects.toString(parser);
        parser.getName();
        // The child element name passed here is extraUsers, not query, so a copy that is
        // serialized again carries that name.
        MatchExIQ iq = new MatchExIQ(MatchExIQ.ELEMENT_EXTRA_USERS, MatchExIQ.NAMESPACE);

        // Starts as icon users, so user elements found before any iconUsers or accountUsers
        // container are stored as extra users.
        UserType userType = UserType.iconUser;

        while (true) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (TextUtils.equals(name, MatchExIQ.ELEMENT_ICON_USERS)) {
                    userType = UserType.iconUser;
                } else if (TextUtils.equals(name, MatchExIQ.ELEMENT_USER)) {
                    if (userType == UserType.iconUser) {
                        Attachment attachment = new Attachment();
                        // The sex, region and icon URL attributes go into the Attachment's url,
                        // mimeType and fileName fields; MatchExIQ writes them back from the same
                        // fields.
                        attachment.url = parser.getAttributeValue(null, MatchExIQ.ATTRIBUTE_SEX);
                        attachment.mimeType = parser.getAttributeValue(null, MatchExIQ.ATTRIBUTE_REGION);
                        attachment.fileName = parser.getAttributeValue(null, MatchExIQ.ATTRIBUTE_ICON_URL);
                        iq.addExtraUser(attachment);
                    } else {
                        // Inside accountUsers, only the jid attribute is kept.
                        Label label = new Label();
                        label.text = parser.getAttributeValue(null, MatchExIQ.ATTRIBUTE_JID);
                        iq.addRobotUser(label);
                    }
                } else if (TextUtils.equals(name, MatchExIQ.ELEMENT_ACCOUNT_USERS)) {
                    userType = UserType.accountUser;
                }
            }
            // The parser advances before the depth test, so the opening event at initialDepth
            // never ends the loop. It stops at the query element's end tag.
            parser.next();
            if (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                break;
            }
        }

        Objects.toString(iq.toXML(null));
        return iq;
    }

    /**
     * Marks which container the parser is in; the state changes only on a container's start tag,
     * never on its end tag.
     */
    public enum UserType {
        iconUser,
        accountUser,
    }
}
