package app.chat.message;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import java.util.List;

/**
 * Writes each message back through DaoCore. The helper argument is not kept.
 */
public class MessageUpdater implements CompletableOnSubscribe {

    public final List messages;

    public MessageUpdater(MessageListHelper helper, List messages) {
        this.messages = messages;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // The raw list is cast per element, so an entry that is not a Message throws inside
        // subscribe.
        for (Message message : (List<Message>) messages) {
            DaoCore.updateEntity(message);
        }
        emitter.onComplete();
    }
}
