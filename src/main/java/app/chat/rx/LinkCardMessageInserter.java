/*
 * Inserts a link-card message into the given chat thread, announces it, and returns the thread so
 * the stream continues. The sender is looked up by JID, first through the local query helper and
 * then through the core loader. A new Message entity of type 302 gets the text, the current time,
 * a random UUID entity ID and the card fields. It is then added to the thread, and a thread update
 * and a message-added event are published in that order.
 */
package app.chat.rx;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import java.util.UUID;

import org.joda.time.DateTime;

import chat.event.ChatEvent;

import io.reactivex.functions.Function;

import app.util3.ChatUtils;

import app.chat.data.ChatQueries;

public final class LinkCardMessageInserter implements Function {
    public final String userJid;
    public final String messageText;
    public final String webUrl;
    public final String imageUrl;
    public final String messageTitle;

    public LinkCardMessageInserter(String userJid, String messageText, String webUrl, String imageUrl, String messageTitle) {
        this.userJid = userJid;
        this.messageText = messageText;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        this.messageTitle = messageTitle;
    }

    @Override
    public final Object apply(Object object) {
        String userJid = this.userJid;
        String messageText = this.messageText;
        String webUrl = this.webUrl;
        String imageUrl = this.imageUrl;
        String messageTitle = this.messageTitle;
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) object;
        User from = ChatQueries.placeholder.fetchUserByEntityId(userJid);
        if (from == null) {
            from = ChatUtils.getCore().loadUserFromJid(userJid);
        }
        // If neither lookup finds a user, nothing is inserted or published, but the thread is
        // still returned.
        if (from != null) {
            Message messageEntity = new Message();
            DaoCore.createEntity(messageEntity);

            messageEntity.setSender(from);
            messageEntity.setStatus(2);
            messageEntity.setTextString(messageText);
            messageEntity.setDelivered(0);
            messageEntity.setDate(new DateTime(System.currentTimeMillis()));
            messageEntity.setEntityID(UUID.randomUUID().toString());
            messageEntity.setType(302);
            messageEntity.setIsRead(false);
            // An exception here is only printed; the message is still added with the fields set
            // before it.
            try {
                messageEntity.setValueForKey(webUrl, "webUrl");
                messageEntity.setValueForKey(imageUrl, "imageUrl");
                messageEntity.setValueForKey(messageTitle, "messageTitle");
                messageEntity.setValueForKey(messageText, "messageText");
            } catch (Exception e) {
                e.printStackTrace();
            }

            thread.addMessage(messageEntity);
            // Events go out only after the message is attached, so listeners can find it in the
            // thread.
            ChatUtils.getEvents().source().onNext(ChatEvent.threadUpdate(thread));
            ChatEvent mEvent = ChatEvent.messageAdded(messageEntity.getThread(), messageEntity);
            ChatUtils.getEvents().source().onNext(mEvent);
        }
        return thread;

    }
}
