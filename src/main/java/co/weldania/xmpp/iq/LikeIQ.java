/*
 * Builds a like IQ whose child element and namespace come from the caller, with the vlike
 * constants available for that. The builder writes an optional action attribute on the start tag,
 * then an optional jid-like element for the single jid, then a jids wrapper listing each collected
 * jid as an item. For example, action Like and jid b@x give <jid-like>b@x</jid-like> after the
 * start tag.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class LikeIQ extends IQ {
    public static final String ELEMENT = "vlike";
    public static final String NAMESPACE = "vchat:vlike";

    public static final String ATTRIBUTE_ACTION = "action";
    public static final String ATTRIBUTE_JID = "jid";

    public static final String ELEMENT_JIDS = "jids";
    public static final String ELEMENT_JID_LIKE = "jid-like";

    public static final String ACTION_LIKE = "Like";
    public static final String ACTION_RECV = "LikeRecv";
    public static final String ACTION_SEND = "LikeSend";

    private String jid;

    private List<String> jids;

    private String action;

    public LikeIQ(String element, String namespace) {
        super(element, namespace);
    }

    public String getAction() {
        return action;
    }

    public String getJid() {
        return jid;
    }

    public List<String> getJids() {
        return jids;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * Null jids are ignored, and the list is created on first use, so jids stays null until a
     * non-null jid is added.
     */
    public void addJid(String jid) {
        if (jid == null) {
            return;
        }

        if (jids == null) {
            jids = new ArrayList<>();
        }

        jids.add(jid);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        if (action != null) {
            xml.optAttribute(ATTRIBUTE_ACTION, action);
        }
        xml.rightAngleBracket();

        if (jid != null) {
            xml.optElement(ELEMENT_JID_LIKE, jid);
        }

        if (jids != null && jids.size() > 0) {
            xml.openElement(ELEMENT_JIDS);
            // This loop variable shadows the jid field; each pass writes one list entry as an item
            // element.
            for (String jid : jids) {
                xml.optElement("item", jid);
            }
            xml.closeElement(ELEMENT_JIDS);
        }

        return xml;
    }
}
