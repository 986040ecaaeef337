/*
 * Builds a gift-service extension in the vshow:gift-service namespace, the same name and namespace
 * GiftIQ uses, for carrying a gift notice inside a message. The output is an action attribute
 * taken from GiftIQ.ActionType, then one self-closed gift-info element with optional from and gift
 * attributes. Unlike in GiftIQ, gift-info is written even when no fields are set.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class GiftMessageExtensionElement implements ExtensionElement {

    public static final String NAMESPACE = "vshow:gift-service";
    public static final String ELEMENT = "gift-service";

    public static final String ELEMENT_GIFT_INFO = "gift-info";
    public static final String ATTRIBUTE_ACTION = "action";
    public static final String ATTRIBUTE_GIFT_ID = "gift";
    public static final String ATTRIBUTE_GIFT_FROM = "from";

    private String giftFrom;

    private String giftId;

    private GiftIQ.ActionType actionType;

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public XmlStringBuilder toXML(String enclosingNamespace) {
        XmlStringBuilder xml = new XmlStringBuilder();

        xml.prelude(ELEMENT, NAMESPACE);

        // String.valueOf writes the enum constant's name, e.g. GiftBuy; the attribute has to come
        // before rightAngleBracket to stay on the start tag.
        xml.optAttribute(ATTRIBUTE_ACTION, String.valueOf(actionType));

        xml.rightAngleBracket();

        xml.halfOpenElement(ELEMENT_GIFT_INFO);
        xml.optAttribute(ATTRIBUTE_GIFT_FROM, giftFrom);
        xml.optAttribute(ATTRIBUTE_GIFT_ID, giftId);
        xml.closeEmptyElement();

        xml.closeElement(ELEMENT);

        return xml;
    }

    public GiftIQ.ActionType getActionType() {
        return actionType;
    }

    public String getGiftFrom() {
        return giftFrom;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setActionType(GiftIQ.ActionType actionType) {
        this.actionType = actionType;
    }

    public void setGiftFrom(String giftFrom) {
        this.giftFrom = giftFrom;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
}
