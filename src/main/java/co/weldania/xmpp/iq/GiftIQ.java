/*
 * Builds a vshow:gift-service IQ for buying or sending a gift. The child element carries an action
 * attribute taken from ActionType. When a gift id and a price are both set, it also holds one
 * gift-info element with the target, gift, price, app package, version, a fixed os value and a
 * JSON add_on string. Callers fill the fields with setters before Smack serializes the IQ.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.IQ;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftIQ extends IQ {

    public static final String ELEMENT = "gift-service";
    public static final String NAMESPACE = "vshow:gift-service";

    public static final String ELEMENT_GIFT_INFO = "gift-info";
    private static final String ATTRIBUTE_TO = "to";
    private static final String ATTRIBUTE_GIFT = "gift";
    private static final String ATTRIBUTE_PRICE = "price";
    /**
     * Used as a key inside the add_on JSON rather than as an XML attribute, and the same holds for
     * ATTRIBUTE_SID below.
     */
    public static final String ATTRIBUTE_SOURCE = "gift_source";
    public static final String ATTRIBUTE_SID = "sid";

    public static final String ATTRIBUTE_ADDON = "add_on";
    public static final String ATTRIBUTE_PACKAGE_NAME = "pkgName";
    public static final String ATTRIBUTE_VERSION = "version";
    public static final String ATTRIBUTE_OS = "os";

    public static final String ATTRIBUTE_ACTION = "action";

    private String giftTo;
    private String giftId;
    private String giftPrice;
    private String giftSource;
    private String sid;

    private String packageName;
    /**
     * Written as text; if it is never set it stays 0 and the attribute reads version='0'.
     */
    private int versionCode;

    private ActionType actionType;

    public GiftIQ(ActionType actionType) {
        super(ELEMENT, NAMESPACE);
        this.actionType = actionType;
    }

    public GiftIQ() {
        super(ELEMENT, NAMESPACE);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        // The enum constant's name becomes the action text, e.g. GiftSend for ActionType.GiftSend.
        // It has to come before rightAngleBracket so it lands on the start tag.
        xml.optAttribute(ATTRIBUTE_ACTION, String.valueOf(actionType));

        xml.rightAngleBracket();

        // Without both id and price, the whole gift-info element is omitted and only the action
        // attribute remains. giftTo, packageName and giftSource get no such check.
        if (giftId != null && giftPrice != null) {
            xml.halfOpenElement(ELEMENT_GIFT_INFO);
            xml.optAttribute(ATTRIBUTE_TO, giftTo);
            xml.optAttribute(ATTRIBUTE_GIFT, giftId);
            xml.optAttribute(ATTRIBUTE_PRICE, giftPrice);
            xml.optAttribute(ATTRIBUTE_PACKAGE_NAME, packageName);
            xml.optAttribute(ATTRIBUTE_VERSION, String.valueOf(versionCode));
            xml.optAttribute(ATTRIBUTE_OS, "android");

            String addOn = "";

            // Packs source and sid into one JSON string attribute. A null or empty sid becomes an
            // empty string, while a null giftSource makes org.json drop that key. For example,
            // source room with no sid gives gift_source=room and an empty sid.
            JSONObject addOnJson = new JSONObject();
            // If the JSON step throws, addOn keeps its initial value and add_on is still written
            // below.
            try {
                addOnJson.put(ATTRIBUTE_SOURCE, giftSource);
                addOnJson.put(ATTRIBUTE_SID, TextUtils.isEmpty(sid) ? "" : sid);
                addOn = addOnJson.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            xml.optAttribute(ATTRIBUTE_ADDON, addOn);
            xml.closeEmptyElement();
        }

        return xml;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public String getGiftSource() {
        return giftSource;
    }

    public String getGiftTo() {
        return giftTo;
    }

    public String getSid() {
        return sid;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGiftSource(String giftSource) {
        this.giftSource = giftSource;
    }

    public void setGiftTo(String giftTo) {
        this.giftTo = giftTo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The constant names are sent verbatim as the action attribute, so renaming one changes the
     * value on the wire.
     */
    public enum ActionType {
        GiftBuy,
        GiftSend
    }
}
