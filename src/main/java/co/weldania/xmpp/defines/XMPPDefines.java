package co.weldania.xmpp.defines;

/**
 * Names of the app's own message extension: an "extras" element in the app's namespace whose
 * children carry the message's values, the "type" child giving the message type.
 */
public class XMPPDefines {

    public static final String MessageNamespace = "urn:xmpp:videochat:message";

    public static final String Extras = "extras";

    public static final String Type = "type";
}
