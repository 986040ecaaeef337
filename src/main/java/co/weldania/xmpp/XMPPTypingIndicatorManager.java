/*
 * Tracks which users are typing in which thread from XMPP chat-state messages and announces each
 * change on the chat event stream. handleMessage updates a per-thread map of typing users, and
 * notificationForThread turns that map into display text.
 */
package co.weldania.xmpp;

import app.chat.data.ChatQueries;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import chat.event.ChatEvent;
import chat.event.EventType;

import java.util.HashMap;
import java.util.Map;

import app.util3.ChatUtils;

import app.message.MathUtils;

import subjects.EventSubject;

import app.util.MessageUtils;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;

public class XMPPTypingIndicatorManager {

    /**
     * Maps a thread entity ID to a map of user entity ID to display name; a user entry exists only
     * while that user is composing.
     */
    private HashMap<String, HashMap<String, String>> typing = new HashMap<>();

    /**
     * Returns null when nobody is typing and an empty string for type-2 threads. Otherwise it
     * returns the names joined with ", ", trimming the final two characters, which is the trailing
     * separator.
     */
    private String notificationForThread (Thread thread) {
        Map<String, String> threadTyping = typing.get(thread.getEntityID());

        if (threadTyping!=null && threadTyping.keySet().size() != 0) {
            if (thread.typeIs(2)) {// private thread
                return "";
            } else {
                String notification = "";
                for (String name : threadTyping.keySet()){
                    notification = MessageUtils.appendTwoAndGet(MathUtils.builderOf(notification), threadTyping.get(name), ", ");
                }
                if (notification.length()>=2){
                    notification = notification.substring(0, notification.length()-2);
                }
                return notification;
            }
        }

        return null;
    }

    /**
     * Creates the thread's map on first use; keying by user entity ID keeps one entry per user
     * however many updates arrive.
     */
    private void setTyping (Thread threadEntity, User userEntity, boolean isTyping) {
        HashMap<String, String> threadTyping = typing.get(threadEntity.getEntityID());

        if (threadTyping==null) {
            threadTyping = new HashMap<>();
            typing.put(threadEntity.getEntityID(), threadTyping);
        }

        if (isTyping) {
            threadTyping.put(userEntity.getEntityID(), userEntity.getName());
        }
        else {
            threadTyping.remove(userEntity.getEntityID());
        }
    }

    public void handleMessage(Message message, User from) {
        ChatStateExtension csExtension = (ChatStateExtension) message.getExtension("http://jabber.org/protocol/chatstates");
        ChatState state = csExtension.getChatState();

        Thread threadEntity = ChatQueries.placeholder.fetchThreadByEntityId(message.getFrom().asBareJid().toString());

        if (from != null && !from.equals(ChatUtils.getCurrentUser())) {
            if (threadEntity!=null) {
                // Only composing marks a user as typing, and any other state, such as paused or
                // active, removes them. Updates from the current user or for an unknown thread
                // change nothing.
                setTyping(threadEntity, from, state.equals(ChatState.composing));
            }
        }

        EventSubject<ChatEvent> subject = ChatUtils.getEvents().source();
        if (threadEntity != null) {
            notificationForThread(threadEntity);
        }
        // The event is posted for every chat-state message, with a null thread when no thread
        // matches the sender's bare JID.
        ChatEvent event = new ChatEvent(EventType.TypingStateChanged);
        event.thread = threadEntity;
        subject.onNext(event);
    }

}
