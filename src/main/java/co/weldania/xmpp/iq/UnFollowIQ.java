/*
 * Unfollow request IQ in the vshow:follow namespace, written as an empty unfollow element with
 * optional node and jid attributes.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

public class UnFollowIQ extends IQ{
    public static final String ELEMENT = "unfollow";
    public static final String NAMESPACE = "vshow:follow";

    public static final String ATTRIBUTE_JID = "jid";
    public static final String ATTRIBUTE_NODE = "node";
    public String node;
    public String jid;

    public UnFollowIQ(String childElementName, String jid) {
        super(ELEMENT, NAMESPACE);
        this.jid = jid;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder builder) {
        builder.optAttribute(ATTRIBUTE_NODE, node);
        builder.optAttribute(ATTRIBUTE_JID, jid);
        builder.rightAngleBracket();
        return builder;
    }

    public String getJid() {
        return jid;
    }

    public String getNode() {
        return node;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setNode(String node) {
        this.node = node;
    }

}
