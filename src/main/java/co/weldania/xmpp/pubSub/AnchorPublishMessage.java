/*
 * Turns pubsub publish events into app actions. Each payload is serialized and re-parsed, then
 * routed by its root tag. A message goes to the help-chat listeners. A presence becomes an anchor
 * status event and a trumpet becomes an announcement event, both pushed onto the user session's
 * event subject. A failure on one item is printed and the loop moves on to the next. parsePresence
 * and parseTrumpet both walk from the current start tag to its matching end tag by comparing
 * parser depth.
 */
package co.weldania.xmpp.pubSub;

import app.session.UserSession;

import chat.event.ChatEvent;
import chat.event.EventType;
import app.chat.model.RosterPresence;
import app.chat.model.PresenceState;
import app.chat.model.Announcement;

import subjects.EventSubject;

import android.text.TextUtils;

import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.listeners.HelpChatMessageListener;

import java.io.IOException;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smackx.pubsub.ItemPublishEvent;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnchorPublishMessage {
    public static void handlePublishedItems (ItemPublishEvent<PayloadItem> item) {
        int count = item.getItems().size();

        int si = item.getItems().size();
        if (si > 0) {
            for (int ii = 0; ii < si; ii++) {
                PayloadItem payload = item.getItems().get(ii);

                // Items whose payload is missing are skipped silently.
                if (payload != null && payload.getPayload() != null) {
                    new StringBuilder(" item:").append(payload.getPayload().toXML(null)).toString();

                    try {
                        // getParserFor leaves the parser on the payload's first start tag, so
                        // getName below yields the root element name.
                        XmlPullParser parser = PacketParserUtils.getParserFor(String.valueOf(payload.getPayload().toXML(null)));

                        String tag = parser.getName();

                        if (TextUtils.equals(tag, "message")) {
                            Message message = PacketParserUtils.parseMessage(parser);
                            // The stanza id is overwritten with the pubsub item id, so listeners
                            // see the published item's id.
                            message.setStanzaId(payload.getId());

                            // When no help-chat manager exists, published messages are dropped.
                            if (XMPPManager.shared().helpChatManager() != null) {
                                for (HelpChatMessageListener l : XMPPManager.shared().helpChatManager().getChatListeners()) {
                                    l.processMessage(message);
                                }
                            }

                        } else {
                            if (TextUtils.equals(tag, "presence")) {
                                // The root tag's current depth is passed, so parsing ends at the
                                // matching closing presence tag.
                                parsePresence(parser, parser.getDepth());
                            } else if (TextUtils.equals(tag, "trumpet")) {
                                parseTrumpet(parser);
                            }
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }



    }

    /**
     * Expects the parser on a start tag at initialDepth; the do-while checks only after next(), so
     * the opening tag itself is read first.
     */
    public static void parsePresence (XmlPullParser xmlPullParser, int initialDepth){
        try {
            RosterPresence presence = new RosterPresence();

            do {
                int eventType = xmlPullParser.getEventType();

                // For example, in presence from=a, then status ONLINE, then language en: presence
                // sits at depth 1 and its children at depth 2. nextText leaves the parser on each
                // child's end tag at depth 2, so the loop continues until the closing presence tag
                // at depth 1.
                if(eventType == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();

                    if (TextUtils.equals(name, "presence")) {
                        presence.jid = xmlPullParser.getAttributeValue(null, "from");
                    } else {
                        if (TextUtils.equals(name, "status")) {
                            // valueOf throws on text that names no PresenceState constant; the
                            // catch below then swallows it and no event is sent.
                            presence.presence = PresenceState.valueOf(xmlPullParser.nextText());
                        } else {
                            if (TextUtils.equals(name, "language")) {
                                // The language element's text is stored as statusText.
                                presence.statusText = xmlPullParser.nextText();
                            }
                        }
                    }
                }

                xmlPullParser.next();
            }
            while (!(xmlPullParser.getEventType() == XmlPullParser.END_TAG && xmlPullParser.getDepth() == initialDepth));

            // An event is published only when the presence carried a non-empty from attribute.
            if (!TextUtils.isEmpty(presence.jid)) {
                EventSubject<ChatEvent> source = UserSession.getInstance().source();
                ChatEvent event = new ChatEvent(EventType.AnchorStatusNotify);
                event.anchor = presence;
                source.onNext(event);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void parseTrumpet (XmlPullParser xmlPullParser){
        try {
            Announcement announcement  = null;
            // The starting depth is read here rather than passed in, so the caller must leave the
            // parser on the trumpet start tag.
            int initialDepth = xmlPullParser.getDepth();
            do {
                int eventType = xmlPullParser.getEventType();

                if(eventType == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();

                    if (TextUtils.equals(name, "gift")) {
                        // Every gift element writes into one shared announcement, so with several
                        // gifts the last one's values win.
                        if (announcement == null) {
                            announcement = new Announcement();
                        }

                        String fromJid = xmlPullParser.getAttributeValue(null, "fromJid");
                        String toJid = xmlPullParser.getAttributeValue(null, "toJid");
                        String fromName = xmlPullParser.getAttributeValue(null, "fromName");
                        String toName = xmlPullParser.getAttributeValue(null, "toName");
                        String giftThumb = xmlPullParser.getAttributeValue(null, "giftThumb");
                        String giftId = xmlPullParser.getAttributeValue(null, "giftId");

                        // The sender name becomes the heading, the recipient name the body and the
                        // gift thumbnail the link.
                        announcement.heading = fromName;
                        announcement.body = toName;
                        announcement.link = giftThumb;
                    }
                }

                xmlPullParser.next();
            }
            while (!(xmlPullParser.getEventType() == XmlPullParser.END_TAG && xmlPullParser.getDepth() == initialDepth));

            // A trumpet with no gift child produces no event.
            if (announcement != null) {
                EventSubject<ChatEvent> source = UserSession.getInstance().source();
                ChatEvent event = new ChatEvent(EventType.Trumpet);
                event.status = announcement;
                source.onNext(event);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
