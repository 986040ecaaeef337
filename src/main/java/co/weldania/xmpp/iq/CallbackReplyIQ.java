package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * IQ whose child element name and namespace come from the caller. It always carries action
 * Transmit and a callback_reply element.
 */
public class CallbackReplyIQ extends IQ {
    public static final String CALLBACK_REPLY_ELEMENT = "callback_reply";

    public static final String BASE_ATT_ACTION  = "action";
    public static final String BASE_ATT_TARGET  = "target";

    /**
     * Transmit action.
     */
    public static final String ACTION_TRANSMIT  = "Transmit";

    public static final String ELEMENT_JID  = "jid";
    public static final String ELEMENT_REPLY  = "reply";
    public static final String ELEMENT_REASON  = "reason";


    public String target;
    public String jid;
    /**
     * Stays 0 unless set. It is always sent, because String.valueOf of an int is never null.
     */
    public int reply;
    public String reason;

    /**
     * Create a new IQ with the specified child element name and namespace.
     *
     * @param childElementName the name of the subelement of the IQ packet.
     * @param namespace         the namespace of the child element.
     */
    public CallbackReplyIQ(String childElementName, String namespace) {
        super(childElementName, namespace);
    }
    
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        // build first line, set callback action.
        xml.optAttribute(BASE_ATT_ACTION,ACTION_TRANSMIT);
        xml.optAttribute(BASE_ATT_TARGET,target);
        xml.rightAngleBracket();

        // build  callback infomation
        xml.halfOpenElement(CALLBACK_REPLY_ELEMENT);
        xml.optAttribute(ELEMENT_JID,jid);
        xml.optAttribute(ELEMENT_REPLY,String.valueOf(reply));
        // reason is left out when null, but jid is also only written when non-null.
        xml.optAttribute(ELEMENT_REASON,reason);
        xml.rightAngleBracket();


        // end callback
        xml.closeElement(CALLBACK_REPLY_ELEMENT);

        return xml;
    }

    public String getJid() {
        return jid;
    }

    public String getReason() {
        return reason;
    }

    public int getReply() {
        return reply;
    }

    public String getTarget() {
        return target;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
