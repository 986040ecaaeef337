/*
 * Models a vshow:follow query that can carry a request, as a type child, and can also carry a
 * result page, as filled in by FollowQueryIQProvider. A result page holds jids with vip flags, a
 * more marker and an RSM paging set. Callers fill the fields through the setters or addJid. Smack
 * then calls getIQChildElementBuilder, which writes them inside the query element in a fixed
 * order: type, items, more, then set.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.List;

import chat.model.OptionPicker;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.rsm.packet.RSMSet;

/**
 * 关注列表
 */
public class FollowQueryIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "vshow:follow";

    public static final String ELEMENT_TYPE = "type";
    public static final String ATTRIBUTE_JID = "jid";

    /**
     * Written as the text of a type child; optElement skips it when null, which is the case for
     * IQs built by the provider.
     */
    private String followType;

    /**
     * Starts empty so addJid can append at once; setJids replaces it, and getJids returns this
     * same list, so edits by a caller show up in the next serialization.
     */
    private List<OptionPicker.Option> jids = new ArrayList<>();
    private boolean hasMore = false;

    private RSMSet rsmSet;

    public FollowQueryIQ(String followType) {
        super(ELEMENT, NAMESPACE);
        this.followType = followType;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The query start tag is closed first because no attributes go on it; every child below
        // must follow this call.
        xml.rightAngleBracket();

        xml.optElement(ELEMENT_TYPE, followType);

        if (jids != null && jids.size() > 0) {
            for (OptionPicker.Option jid : jids) {
                xml.halfOpenElement("item");
                xml.optAttribute(ATTRIBUTE_JID, jid.label);
                xml.rightAngleBracket();
                // Each option becomes an item with its label as the jid attribute, plus an empty
                // vip child only when selected is true.
                if (jid.selected) {
                    xml.halfOpenElement("vip");
                    xml.closeEmptyElement();
                }
                xml.closeElement("item");
            }
        }

        if (hasMore) {
            xml.halfOpenElement("more");
            xml.closeEmptyElement();
        }

        if (rsmSet != null) {
            xml.element(rsmSet);
        }

        return xml;
    }

    public void addJid(OptionPicker.Option jid) {
        jids.add(jid);
    }

    public String getFollowType() {
        return followType;
    }

    public List<OptionPicker.Option> getJids() {
        return jids;
    }

    public RSMSet getRsmSet() {
        return rsmSet;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setJids(List<OptionPicker.Option> jids) {
        this.jids = jids;
    }

    public void setRsmSet(RSMSet rsmSet) {
        this.rsmSet = rsmSet;
    }
}
