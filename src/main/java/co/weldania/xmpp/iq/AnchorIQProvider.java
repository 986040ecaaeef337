/*
 * Turns an anchor-list child element back into an AnchorIQ by walking pull-parser events until the
 * end tag at the starting depth. Root attributes set action, anchor type and ip, anchor elements
 * become PresenceInfo entries routed into one of three lists, and strategy elements collect
 * country and city pairs.
 */
package co.weldania.xmpp.iq;

import chat.model.KeyValue;
import chat.model.PresenceInfo;
import chat.model.Presence;
import chat.model.SortOrder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class AnchorIQProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser parser, int iInitialDepth) throws Exception {
        // Routing mode for anchor elements, set by the latest featured or newest start tag seen;
        // before either appears anchors go to anchorResultInfoList.
        final int CONTENT_NORMAL = 0;
        final int CONTENT_FEATURED = 1;
        final int CONTENT_NEWEST = 2;
        int nCurrentType = CONTENT_NORMAL;
        int eventType;
        String elementName = null;
        AnchorIQ iq = new AnchorIQ(null,null,null);
        List<KeyValue> hideTypeInfos = new ArrayList<KeyValue>();
        do {
            eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                elementName = parser.getName();
                if (TextUtils.equals(elementName, AnchorIQ.ELEMENT)) {
                    String anchorType = parser.getAttributeValue(null, AnchorIQ.ATTRIBUTE_ANCHOR_TYPE);
                    // valueOf throws IllegalArgumentException for a name that matches no constant,
                    // while an absent attribute leaves the field null.
                    if (anchorType != null) {
                        iq.setAnchorType(SortOrder.valueOf(anchorType));
                    }
                    String action = parser.getAttributeValue(null, AnchorIQ.ATTRIBUTE_ACTION);
                    if (action != null) {
                        iq.setActionType(AnchorIQ.ActionType.valueOf(action));
                    }
                    String ip = parser.getAttributeValue(null, AnchorIQ.ATTRIBUTE_IP);
                    iq.setIp(ip);
                } else if (TextUtils.equals(elementName, "featured")) {
                    nCurrentType = CONTENT_FEATURED;
                } else if (TextUtils.equals(elementName, "newest")) {
                    nCurrentType = CONTENT_NEWEST;
                } else if (TextUtils.equals(elementName, AnchorIQ.ELEMENT_ANCHOR)) {
                    PresenceInfo oRosterPresence = new PresenceInfo();
                    String srcStatus = parser.getAttributeValue(null, AnchorIQ.ATTRIBUTE_STATUS);
                    // The status attribute is required here. valueOf throws when it is missing or
                    // names no Presence constant.
                    oRosterPresence.presence = Presence.valueOf(srcStatus);
                    oRosterPresence.statusMessage = parser.getAttributeValue(null,AnchorIQ.ATTRIBUTE_ANCHOR_LANGUAGE);
                    // nextText consumes the text and leaves the parser on the anchor end tag,
                    // which the next call below steps past.
                    oRosterPresence.userId = parser.nextText();
                    if (nCurrentType == CONTENT_FEATURED) {
                        iq.addFeaturedAnchorList(oRosterPresence);
                    } else if (nCurrentType == CONTENT_NEWEST) {
                        iq.addNewestAnchorList(oRosterPresence);
                    } else {
                        iq.addAnchorResultInfoList(oRosterPresence);
                    }
                } else if (TextUtils.equals(elementName, AnchorIQ.ELEMENT_HIDE_TYPE)) {
                    String strCountry = parser.getAttributeValue(null, "country");
                    String strCity = parser.getAttributeValue(null, "city");
                    // Pairs without a country are dropped while city may stay null; setHideTypes
                    // gets the same list each time, so the IQ ends up holding every kept pair.
                    if (strCountry != null && strCountry.length() > 0) {
                        hideTypeInfos.add(new KeyValue(strCountry, strCity));
                    }
                    iq.setHideTypes(hideTypeInfos);
                }
            }
            parser.next();
        } while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == iInitialDepth));
        return iq;
    }
}
