package privatechat;

import app.chat.message3.MessageConsumer;

import co.weldania.core.dao.Message;

/**
 * Source of a private (any other category) chat message: keeps the stored message it was read from.
 */
public final class PrivateMessageParser implements MessageConsumer {
    public Message message;

    @Override
    public void accept(Message message) {
        this.message = message;
    }
}
