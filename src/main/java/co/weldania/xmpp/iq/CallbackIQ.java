package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * IQ whose child element name and namespace come from the caller. The action attribute is always
 * Transmit, and target is omitted when null.
 */
public class CallbackIQ extends IQ {
    public static final String CALLBACK_ELEMENT = "callback";

    public static final String BASE_ATT_ACTION  = "action";
    public static final String BASE_ATT_TARGET  = "target";

    /**
     * Transmit action.
     */
    public static final String ACTION_TRANSMIT  = "Transmit";

    public static final String ELEMENT_JID  = "jid";
    public static final String ELEMENT_RESOURCE_NAME  = "resource_name";


    public String target;
    public String jid;
    public String resourceName;

    /**
     * Create a new IQ with the specified child element name and namespace.
     *
     * @param childElementName the name of the subelement of the IQ packet.
     * @param namespace         the namespace of the child element.
     */
    public CallbackIQ(String childElementName, String namespace) {
        super(childElementName, namespace);
    }
    
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        // build first line, set callback action.
        xml.optAttribute(BASE_ATT_ACTION,ACTION_TRANSMIT);
        xml.optAttribute(BASE_ATT_TARGET,target);
        xml.rightAngleBracket();

        // build  callback infomation
        xml.halfOpenElement(CALLBACK_ELEMENT);
        // The ELEMENT_ constants are used here as attribute names on the callback element. Null
        // values are left out.
        xml.optAttribute(ELEMENT_JID,jid);
        xml.optAttribute(ELEMENT_RESOURCE_NAME,resourceName);
        // The callback element is closed straight after its opening tag, so it never has content.
        xml.rightAngleBracket();


        // end callback
        xml.closeElement(CALLBACK_ELEMENT);

        return xml;
    }

    public String getJid() {
        return jid;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getTarget() {
        return target;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
