package co.weldania.xmpp;

import co.weldania.xmpp.listeners.HelpChatMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners that receive the help chat's messages.
 */
public class XMPPHelpChatManager {

    private final List<HelpChatMessageListener> chatListeners = new CopyOnWriteArrayList<HelpChatMessageListener>();

    public void addChatListener(HelpChatMessageListener listener) {
        if (!chatListeners.contains(listener)) {
            chatListeners.add(listener);
        }
    }

    public void removeChatListener(HelpChatMessageListener listener) {
        chatListeners.remove(listener);
    }

    public List<HelpChatMessageListener> getChatListeners() {
        return chatListeners;
    }
}
