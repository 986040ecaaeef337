/*
 * Builds the outgoing follow request in the vshow:follow namespace, with every value carried as an
 * attribute of the follow element and no child content. The constructor takes node and jid;
 * version, os and packageName are set afterwards through setters, and FollowIQProvider rebuilds
 * the same fields from incoming XML.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.IQ;

public class FollowIQ extends IQ {

    public static final String ELEMENT = "follow";

    public static final String ATTRIBUTE_NODE = "node";
    public static final String ATTRIBUTE_JID = "jid";
    public static final String ATTRIBUTE_VERSION = "version";
    public static final String ATTRIBUTE_OS = "os";
    public static final String ATTRIBUTE_PACKAGE_NAME = "pkgName";

    public static final String NAMESPACE = "vshow:follow";

    public String node;
    public String jid;
    /**
     * 0 by default, which counts as unset when serializing.
     */
    public int version;
    public String os;
    public String packageName;

    public FollowIQ(String node, String jid) {
        super(ELEMENT, NAMESPACE);
        this.node = node;
        this.jid = jid;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        // optAttribute skips a null value, so node and jid are written only when set.
        xml.optAttribute(ATTRIBUTE_NODE, this.node);
        xml.optAttribute(ATTRIBUTE_JID, this.jid);
        // Only a positive version is written; 0 or a negative number leaves the attribute out.
        if (version > 0) {
            xml.optAttribute(ATTRIBUTE_VERSION, String.valueOf(version));
        }
        // An empty string is treated like null and omitted.
        if (!TextUtils.isEmpty(os)) {
            xml.optAttribute(ATTRIBUTE_OS, os);
        }
        if (!TextUtils.isEmpty(packageName)) {
            xml.optAttribute(ATTRIBUTE_PACKAGE_NAME, packageName);
        }
        xml.rightAngleBracket();
        return xml;
    }

    public String getNode() {
        return node;
    }

    public String getJid() {
        return jid;
    }

    public int getVersion() {
        return version;
    }

    public String getOs() {
        return os;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
