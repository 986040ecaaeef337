/*
 * Builds a vchat:roster notify extension holding one item with optional ask, jid and response
 * attributes, for carrying inside a message. toXML writes a notify element in that namespace
 * around a single <item ...></item> pair. Fields come only from the setters, and with none set an
 * empty item is still written.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class FriendsMessageElement implements ExtensionElement {
    public static final String NAMESPACE = "vchat:roster";
    public static final String ITEM = "item";
    public static final String ATTRIBUTE_ASK = "ask";
    public static final String ATTRIBUTE_JID = "jid";
    public static final String ATTRIBUTE_RESPONSE = "response";

    public static final String ELEMENT_NOTIFY = "notify";
    public static final String ACCEPT = "accept";
    public static final String REJECT = "reject";

    private String ask;
    private String jid;
    private String response;

    @Override
    public String getElementName() {
        return null;
    }

    @Override
    public String getNamespace() {
        return null;
    }

    @Override
    public XmlStringBuilder toXML(String enclosingNamespace) {
        // A fresh builder is made on each call, and the namespace is written by prelude itself, so
        // enclosingNamespace has no effect.
        XmlStringBuilder buf = new XmlStringBuilder();

        buf.prelude(ELEMENT_NOTIFY, NAMESPACE);
        buf.rightAngleBracket();

        buf.halfOpenElement(ITEM);

        // Null fields are dropped from the item; for example, with only jid set to b@x the result
        // is <item jid='b@x'></item>.
        buf.optAttribute(ATTRIBUTE_ASK, ask);
        buf.optAttribute(ATTRIBUTE_JID, jid);
        buf.optAttribute(ATTRIBUTE_RESPONSE, response);

        buf.rightAngleBracket();
        buf.closeElement(ITEM);

        buf.closeElement(ELEMENT_NOTIFY);
        return buf;
    }

    public String getAsk() {
        return ask;
    }

    public String getJid() {
        return jid;
    }

    public String getResponse() {
        return response;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
