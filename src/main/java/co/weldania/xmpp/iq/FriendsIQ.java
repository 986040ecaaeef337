/*
 * Carries vchat:roster friend operations as a query IQ in one of two shapes. When rosterType is
 * set, the query gets only a type attribute and no children. Otherwise one item element is written
 * with each non-null attribute among ask, jid, sid, vid, nickname, response, group and source. The
 * eight-argument constructor fills the item fields and marks the IQ as a set; the other
 * constructors leave Smack's default IQ type.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

public class FriendsIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "vchat:roster";
    public static final String ATTRIBUTE_ASK = "ask";
    public static final String ATTRIBUTE_JID = "jid";
    public static final String ATTRIBUTE_SID = "sid";
    public static final String ATTRIBUTE_VID = "vid";
    public static final String ATTRIBUTE_NICKNAME = "nickname";
    public static final String ATTRIBUTE_GROUP = "group";
    public static final String ATTRIBUTE_RESPONSE = "response";
    public static final String ATTRIBUTE_SOURCE = "source";
    public static final String RESPONSE = "response";

    public static final String ATTRIBUTE_ROSTER_TYPE = "type";
    public static final String REQUEST = "request";
    public static final String REMOVE = "remove";
    public static final String UPDATENICK = "updateNick";
    public static final String REMOVED = "removed";
    public static final String ELEMENT_ERROR = "customError";

    private String ask;

    private String jid;

    private String sid;

    private String vid;

    private String nickname;

    private String response;

    private String group;

    private String source;

    /**
     * Chooses the output shape; only setRosterType assigns it, since no constructor does.
     */
    private String rosterType;

    public FriendsIQ() {
        super(ELEMENT, NAMESPACE);
    }

    /**
     * Any argument may be null; null ones are left out of the item because optAttribute skips
     * them.
     */
    public FriendsIQ(String ask, String jid, String sid, String vid, String nickname, String response, String group, String source) {
        super(ELEMENT, NAMESPACE);
        setType(Type.set);
        this.ask = ask;
        this.jid = jid;
        this.sid = sid;
        this.vid = vid;
        this.nickname = nickname;
        this.response = response;
        this.group = group;
        this.source = source;
    }

    /**
     * Lets a caller choose another child element name and namespace while keeping the same body
     * layout.
     */
    public FriendsIQ(String element, String namespace) {
        super(element, namespace);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Attributes must be added before rightAngleBracket closes the start tag, so the type
        // attribute goes first. A set rosterType takes priority: the item fields are then not
        // written at all, even if they hold values.
        if (rosterType != null) {
            xml.optAttribute(ATTRIBUTE_ROSTER_TYPE, rosterType);
            xml.rightAngleBracket();
        } else {
            xml.rightAngleBracket();

            xml.halfOpenElement("item");
            xml.optAttribute(ATTRIBUTE_ASK, ask);
            xml.optAttribute(ATTRIBUTE_JID, jid);
            xml.optAttribute(ATTRIBUTE_SID, sid);
            xml.optAttribute(ATTRIBUTE_VID, vid);
            xml.optAttribute(ATTRIBUTE_NICKNAME, nickname);
            xml.optAttribute(ATTRIBUTE_RESPONSE, response);
            xml.optAttribute(ATTRIBUTE_GROUP, group);
            xml.optAttribute(ATTRIBUTE_SOURCE, source);
            // The item is closed with an explicit end tag, giving <item ...></item> rather than a
            // self-closed element.
            xml.rightAngleBracket();

            xml.closeElement("item");
        }

        return xml;
    }

    public String getAsk() {
        return ask;
    }

    public String getJid() {
        return jid;
    }

    public String getRosterType() {
        return rosterType;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setRosterType(String rosterType) {
        this.rosterType = rosterType;
    }
}
