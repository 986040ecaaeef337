/*
 * Builds a vshow:follow:status query about one jid, and can also hold an answer: a result jid and
 * the following and follower flags. Serialization writes whichever parts are present, in this
 * order: jid text, an item with a jid attribute, then empty following and follower markers. For
 * example, new FollowStatusIQ("a@x") on its own yields <jid>a@x</jid> as the only child.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * 关注状态查询
 */
public class FollowStatusIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "vshow:follow:status";
    public static final String ELEMENT_JID = "jid";
    public static final String ELEMENT_FOLLOWING = "following";
    public static final String ELEMENT_FOLLOWER = "follower";
    public static final String ATTRIBUTE_JID = "jid";

    /**
     * The jid being asked about; the no-argument constructor leaves it null, and then no jid child
     * is written.
     */
    private String jid;

    private String resultJid;
    /**
     * Each flag adds its empty marker element only when true.
     */
    private boolean isFollowing = false;
    private boolean isFollower = false;

    public FollowStatusIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public FollowStatusIQ(String jid) {
        super(ELEMENT, NAMESPACE);
        this.jid = jid;
    }

    public String getResultJid() {
        return resultJid;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setResultJid(String resultJid) {
        this.resultJid = resultJid;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        xml.optElement(ELEMENT_JID, jid);

        if (resultJid != null) {
            xml.halfOpenElement("item");
            xml.optAttribute(ATTRIBUTE_JID, resultJid);
            xml.closeEmptyElement();
        }

        if (isFollowing) {
            xml.halfOpenElement(ELEMENT_FOLLOWING);
            xml.closeEmptyElement();
        }

        if (isFollower) {
            xml.halfOpenElement(ELEMENT_FOLLOWER);
            xml.closeEmptyElement();
        }

        return xml;
    }
}
