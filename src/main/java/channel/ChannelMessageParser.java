package channel;

import app.chat.message3.MessageConsumer;

import co.weldania.core.dao.Message;

/**
 * Source of a channel (category 100) chat message: keeps the stored message it was read from.
 */
public final class ChannelMessageParser implements MessageConsumer {
    public Message message;

    @Override
    public void accept(Message message) {
        this.message = message;
    }
}
