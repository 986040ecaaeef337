/*
 * Turns a chosen answer into a local outgoing text message inside a chat thread and notifies
 * listeners. It runs as an RxJava map step on the thread emitted by getOrCreateThread. It finds
 * the other participant, then builds and stores the Message and publishes events on the chat event
 * bus. Finally it pushes a view model, translated where possible, into the open fragment. The
 * thread itself passes through unchanged.
 */
package app.chat.answer;

import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.xmpp.handlers.XMPPThreadHandler;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.chat.content.AbsMessageFragment;

import java.util.UUID;

import app.account.SessionManager;
import app.chat.ui.handlers.MessageChatFragment;
import app.chat.message2.MessageUtils;
import app.chat.model.ChatMessage;
import app.translate.TranslateManager;
import app.util3.ChatUtils;

import chat.model2.ChatThreadItem;

import org.joda.time.DateTime;

import chat.event.ChatEvent;

import io.reactivex.functions.Function;

public final class ChatAnswerCreator implements Function {
    public final String text;
    public final int step;
    public final String identifyName;
    public final ActionCallback callback;

    @Override
    public final Object apply(Object input) {
        String text = this.text;
        int step = this.step;
        String identifyName = this.identifyName;
        ActionCallback actionCallback = this.callback;
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) input;
        // A null thread skips all work and is returned as is.
        if (thread != null) {
            User otherUser = null;
            // The other participant is the first user whose entity id differs from the current
            // session jid; if every user is the current one, no message is added.
            for (User user : thread.getUsers()) {
                if (!TextUtils.equals(user.getEntityID(), SessionManager.getCurrentJid())) {
                    otherUser = user;
                    break;
                }
            }
            if (otherUser != null) {
                // The chosen answer is added locally as an outgoing, already read text message
                Message newMessage = new Message();
                DaoCore.createEntity(newMessage);
                newMessage.setSender(ChatUtils.getCurrentUser());
                newMessage.setStatus(XMPPThreadHandler.STATUS_SENT);
                newMessage.setTextString(text);
                newMessage.setDelivered(0);
                newMessage.setDate(new DateTime(System.currentTimeMillis()));
                newMessage.setEntityID(UUID.randomUUID().toString());
                newMessage.setType(XMPPThreadHandler.TYPE_TEXT);
                newMessage.setCategoryID(1);
                // Extra values are stored as strings, e.g. step 2 becomes "2" under key step, next
                // to identify_name; ParsedAnswerMessage reads these same keys back.
                newMessage.setValueForKey(String.valueOf(step), "step");
                newMessage.setValueForKey(identifyName, "identify_name");
                newMessage.setIsRead(true);
                thread.addMessage(newMessage);
                // The message-added event is published first, then a thread-details event for the
                // same thread; the event's message and thread are reused below.
                ChatEvent messageAddedEvent = ChatEvent.messageAdded(newMessage.getThread(), newMessage);
                ChatUtils.getEvents().source().onNext(messageAddedEvent);
                ChatUtils.getEvents().source().onNext(ChatEvent.ofThreadDetails(thread));
                if (actionCallback != null) {
                    // The callback must be a MessageChatFragment.ActionListener; this cast sits
                    // outside the try, so any other type throws out of apply.
                    MessageChatFragment.ActionListener actionListener = (MessageChatFragment.ActionListener) actionCallback;
                    try {
                        ChatMessage chatMessage = MessageUtils.toViewModel(messageAddedEvent.message);
                        // Only translatable messages get the chat partner's language, and only
                        // when chatData and its profile exist, before TranslateManager.translate
                        // is called.
                        if (chatMessage instanceof app.translate.ChatMessage) {
                            AbsMessageFragment fragment = actionListener.fragment;
                            ChatThreadItem chatData = fragment.chatData;
                            if (chatData != null) {
                                UserProfile profile = chatData.profile;
                                if (profile != null) {
                                    ((app.translate.ChatMessage) chatMessage).setLanguage(profile.getLanguage());
                                }
                            }
                            TranslateManager.getInstance().translate((app.translate.ChatMessage) chatMessage);
                        }
                        // Any failure while converting, translating or delivering is swallowed, so
                        // the map still returns the thread and the stored message stays.
                        actionListener.fragment.onMessageReceived(messageAddedEvent.thread, chatMessage);
                    } catch (Exception e) {
                    }
                }
            }
        }

        return thread;

    }

    public ChatAnswerCreator(String text, int step, String identifyName, ActionCallback callback) {
        this.text = text;
        this.step = step;
        this.identifyName = identifyName;
        this.callback = callback;
    }
}
