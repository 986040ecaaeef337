/*
 * Static helpers for loaded messages: wraps DAO messages for display and flags a sender's stuck
 * sends as failed. markFailed updates both the wrapper and DAO status in memory, then writes the
 * DAO list to storage through MessageUpdater in a Completable.
 */
package app.chat.message;

import app.common.chat.util.AppContext;
import app.api.defaults.NoOpErrorConsumer;
import app.chat.message.model.BaseMessage;
import app.chat.message.model.MessageStatus;
import io.reactivex.Completable;

import co.weldania.core.dao.Message;
import co.weldania.xmpp.handlers.XMPPThreadHandler;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListHelper {

    /**
     * Wraps each DAO message with AppContext.wrapMessage, keeping input order; an empty input
     * gives an empty list.
     */
    public static List convertMessages(MessageListHelper helper, List<Message> messages) {

        List result = new ArrayList();
        for (Message message : messages) {
            result.add(AppContext.wrapMessage(message));
        }

        return result;
    }

    /**
     * Marks the given sender's messages that are still sending as failed and stores the change.
     */
    public static void markFailed(MessageListHelper helper, List baseMessages, List messages, String senderId) {
        // Nothing is changed or written when the DAO list is null or empty or no sender is given.
        if (messages == null || messages.size() <= 0 || senderId == null) return;

        boolean markFailed = false;
        for (Object item : baseMessages) {
            BaseMessage baseMessage = (BaseMessage) item;
            // Only messages whose sender ID equals senderId and whose wrapper status is still
            // Sending qualify; others keep their status.
            if (baseMessage != null && baseMessage.fetchMessage() != null && baseMessage.fetchMessage().getSender() != null
                    && senderId.equals(baseMessage.fetchMessage().getSender().getEntityID())
                    && baseMessage.status == MessageStatus.Sending) {

                baseMessage.status = MessageStatus.SendFailed;
                // The DAO status is set too, so the stored record matches the wrapper.
                baseMessage.fetchMessage().setStatus(XMPPThreadHandler.STATUS_FAILED);

                markFailed = true;
            }
        }

        // The write runs only if some message changed, and it updates every DAO message in the
        // list; completion and errors are ignored.
        if (markFailed) {
            ImageBindingAdapter.subscribe(Completable.create(new MessageUpdater(helper, messages)),
                    new NoopAction(helper), new NoOpErrorConsumer());
        }
    }

}
