/*
 * Callback contract that hands a Smack Message packet to its implementer.
 */
package co.weldania.xmpp.listeners;

import org.jivesoftware.smack.packet.Message;

public interface HelpChatMessageListener {

    void processMessage(Message message);
}
