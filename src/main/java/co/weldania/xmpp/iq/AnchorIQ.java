/*
 * Builds and holds the anchor-list IQ in the vshow:anchor-list namespace. Callers fill public
 * fields or setters, then Smack calls getIQChildElementBuilder, which writes the shared attributes
 * and picks the body from actionType. AnchorIQProvider fills the same object on the receiving
 * side, so the names declared here bind both directions. The three PresenceInfo lists hold plain,
 * featured and newest anchors, and jids feeds only the StatusFetch request.
 */
package co.weldania.xmpp.iq;

import chat.model.KeyValue;
import chat.model.PresenceInfo;
import chat.model.Presence;
import chat.model.SortOrder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class AnchorIQ extends IQ {
    /**
     * The constant name is sent as the action attribute and parsed back with valueOf, so renaming
     * a constant changes the wire value.
     */
    public enum ActionType{
        HideSet, HideGet, StatusChange, OnlineHeartBeat, ListFetch, StatusFetch, ExtraAnchorFetch,
    }
    public static final String ELEMENT = "anchor-list";
    public static final String NAMESPACE = "vshow:anchor-list";

    public static final String ATTRIBUTE_ACTION = "action";
    public static final String ATTRIBUTE_STATUS = "status";
    public static final String ATTRIBUTE_VERSION = "version";
    public static final String ATTRIBUTE_OS = "os";
    public static final String ATTRIBUTE_IP = "ip";
    public static final String ATTRIBUTE_PACKAGE_NAME = "pkgName";
    public static final String ATTRIBUTE_SYNC = "sync";


    public static final String ATTRIBUTE_ANCHOR_TYPE = "anchortype";
    public static final String ATTRIBUTE_ANCHOR_LANGUAGE = "language";

    public static final String ELEMENT_HIDE_TYPE = "strategy";
    public static final String ELEMENT_STATUS = "status";
    public static final String ELEMENT_ANCHOR = "anchor";

    /**
     * Country and city pairs written as strategy elements for HideSet and HideGet, with the key as
     * country and the value as city.
     */
    public List<KeyValue> hideTypes = new ArrayList<KeyValue>();
    public ActionType actionType;
    public SortOrder anchorType;
    public String ip;
    public String os;
    public String packageName;
    /**
     * Written only when positive, so the default 0 leaves the version attribute off.
     */
    public int version;
    public Presence status;
    /**
     * Anchors outside any featured or newest wrapper; serialized for ListFetch and StatusFetch and
     * filled by the provider from bare anchor elements.
     */
    public List<PresenceInfo> anchorResultInfoList = new ArrayList<PresenceInfo>();
    /**
     * The featured and newest lists are serialized only for StatusChange, each inside its own
     * wrapper, which is left out when the list is empty.
     */
    public List<PresenceInfo> featuredAnchorList = new ArrayList<PresenceInfo>();

    public List<PresenceInfo> newestAnchorList = new ArrayList<PresenceInfo>();

    /**
     * Sent as text-only anchor elements, only for StatusFetch and ahead of any
     * anchorResultInfoList entries.
     */
    public List<String> jids = new ArrayList<>();
    public String anchorLanguage;

    public String sync;

    public void addAnchorResultInfoList(PresenceInfo rosterPresence) {
        anchorResultInfoList.add(rosterPresence);
    }

    public void addFeaturedAnchorList(PresenceInfo rosterPresence) {
        featuredAnchorList.add(rosterPresence);
    }

    public void addNewestAnchorList(PresenceInfo rosterPresence) {
        newestAnchorList.add(rosterPresence);
    }

    /**
     * Every other field keeps its default, so version is 0 and the lists start empty but non-null;
     * the provider passes three nulls and sets values from attributes.
     */
    public AnchorIQ(ActionType action, Presence anchorState,SortOrder anchorType) {
        super(ELEMENT, NAMESPACE);
        actionType = action;
        this.status = anchorState;
        this.anchorType = anchorType;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getAnchorLanguage() {
        return anchorLanguage;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in later
     * serialization.
     */
    public List<PresenceInfo> getAnchorResultInfoList() {
        return anchorResultInfoList;
    }

    public SortOrder getAnchorType() {
        return anchorType;
    }

    public List<PresenceInfo> getFeaturedAnchorList() {
        return featuredAnchorList;
    }

    public List<KeyValue> getHideTypes() {
        return hideTypes;
    }

    @Override
    public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // All attributes must be written before rightAngleBracket closes the start tag;
        // optAttribute skips null values, so an unset ip, sync or language leaves no attribute.
        xml.optAttribute(ATTRIBUTE_ACTION, String.valueOf(actionType));
        xml.optAttribute(ATTRIBUTE_ANCHOR_TYPE, anchorType);
        xml.optAttribute(ATTRIBUTE_IP, ip);
        xml.optAttribute(ATTRIBUTE_SYNC,sync);
        xml.optAttribute(ATTRIBUTE_ANCHOR_LANGUAGE, anchorLanguage);

        if (version > 0) {
            xml.optAttribute(ATTRIBUTE_VERSION, String.valueOf(version));
        }
        // TextUtils.isEmpty skips both null and empty strings here, unlike the plain optAttribute
        // calls above.
        if (!TextUtils.isEmpty(os)) {
            xml.optAttribute(ATTRIBUTE_OS, os);
        }
        if (!TextUtils.isEmpty(packageName)) {
            xml.optAttribute(ATTRIBUTE_PACKAGE_NAME, packageName);
        }
        xml.rightAngleBracket();
        // Switching on an enum needs actionType to be set; OnlineHeartBeat and ExtraAnchorFetch
        // add no child content, so they send attributes only.
        switch (actionType) {
            case HideSet:
                // An empty or null list still sends one bare strategy element; with (US, null) and
                // (FR, Paris) it sends two, the first without a city attribute.
                if (hideTypes != null && hideTypes.size() > 0) {
                    for (KeyValue oValue : hideTypes) {
                        xml.halfOpenElement(ELEMENT_HIDE_TYPE);
                        xml.optAttribute("country", oValue.key);
                        xml.optAttribute("city", oValue.value);
                        xml.closeEmptyElement();
                    }
                } else {
                    xml.halfOpenElement(ELEMENT_HIDE_TYPE);
                    xml.closeEmptyElement();
                }
                break;
            case HideGet:
                // Unlike HideSet, an empty list here sends no strategy element at all.
                if (hideTypes != null && hideTypes.size() > 0) {
                    for (KeyValue oValue : hideTypes) {
                        xml.halfOpenElement(ELEMENT_HIDE_TYPE);
                        xml.optAttribute("country", oValue.key);
                        xml.optAttribute("city", oValue.value);
                        xml.closeEmptyElement();
                    }
                }
                break;
            case StatusChange:
                // The status element is left out when status is null.
                xml.optElement(ELEMENT_STATUS, status);
                if (featuredAnchorList.size() > 0) {
                    xml.openElement("featured");
                    for (PresenceInfo rosterPresence : featuredAnchorList) {
                        xml.halfOpenElement(ELEMENT_ANCHOR);
                        xml.optAttribute(ATTRIBUTE_STATUS, rosterPresence.presence);
                        xml.rightAngleBracket();
                        xml.append(rosterPresence.userId);
                        xml.closeElement(ELEMENT_ANCHOR);
                    }
                    xml.closeElement("featured");
                }
                if (newestAnchorList.size() > 0) {
                    xml.openElement("newest");
                    for (PresenceInfo rosterPresence : newestAnchorList) {
                        xml.halfOpenElement(ELEMENT_ANCHOR);
                        xml.optAttribute(ATTRIBUTE_STATUS, rosterPresence.presence);
                        xml.rightAngleBracket();
                        xml.append(rosterPresence.userId);
                        xml.closeElement(ELEMENT_ANCHOR);
                    }
                    xml.closeElement("newest");
                }
                break;
            case OnlineHeartBeat:
                break;
            case ListFetch:
                // ListFetch also sends statusMessage as the language attribute, which the provider
                // reads back into statusMessage; userId a@x with statusMessage en becomes an
                // anchor with language en and text a@x.
                if (anchorResultInfoList.size() > 0) {
                    for (PresenceInfo rosterPresence : anchorResultInfoList) {
                        xml.halfOpenElement(ELEMENT_ANCHOR);
                        xml.optAttribute(ATTRIBUTE_STATUS, rosterPresence.presence);
                        xml.optAttribute(ATTRIBUTE_ANCHOR_LANGUAGE,rosterPresence.statusMessage);
                        xml.rightAngleBracket();
                        xml.append(rosterPresence.userId);
                        xml.closeElement(ELEMENT_ANCHOR);
                    }
                }
                break;
            case StatusFetch:
                if (jids.size() > 0) {
                    for (String jid : jids) {
                        xml.optElement(ELEMENT_ANCHOR, jid);
                    }
                }
                if (anchorResultInfoList.size() > 0) {
                    for (PresenceInfo rosterPresence : anchorResultInfoList) {
                        xml.halfOpenElement(ELEMENT_ANCHOR);
                        xml.optAttribute(ATTRIBUTE_STATUS, rosterPresence.presence);
                        xml.rightAngleBracket();
                        xml.append(rosterPresence.userId);
                        xml.closeElement(ELEMENT_ANCHOR);
                    }
                }
                break;
        }
        return xml;
    }


    public String getIp() {
        return ip;
    }

    public List<PresenceInfo> getNewestAnchorList() {
        return newestAnchorList;
    }

    public String getOs() {
        return os;
    }

    public String getPackageName() {
        return packageName;
    }

    public Presence getStatus() {
        return status;
    }

    public String getSync() {
        return sync;
    }

    public int getVersion() {
        return version;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setAnchorLanguage(String anchorLanguage) {
        this.anchorLanguage = anchorLanguage;
    }

    /**
     * Replaces the list reference, so the passed list is shared with the caller rather than
     * copied.
     */
    public void setAnchorResultInfoList(List<PresenceInfo> onlineAnchors) {
        this.anchorResultInfoList = onlineAnchors;
    }

    public void setAnchorType(SortOrder anchorType) {
        this.anchorType = anchorType;
    }

    /**
     * A null list is tolerated by the HideSet and HideGet cases, which check for null before
     * iterating.
     */
    public void setHideTypes(List<KeyValue> value) {
        this.hideTypes = value;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setJids(List<String> jids) {
        this.jids = jids;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setStatus(Presence status) {
        this.status = status;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
