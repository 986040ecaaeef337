package co.weldania.xmpp;

import co.weldania.xmpp.handlers.XMPPNetworkAdapter;

/**
 * Holds the XMPP side of the chat: the network adapter with its handlers.
 */
public class XmppHolder {

    public static final XmppHolder instance = new XmppHolder();

    public XMPPNetworkAdapter networkAdapter;
}
