package co.weldania.xmpp;

import co.weldania.core.dao.Message;

/**
 * The outcome of parsing one incoming stanza: the stored message (null when the stanza was
 * dropped or already known) and whether its thread existed before the parse.
 */
public class MessageParseResponse {

    public final Message message;

    public final boolean threadExist;

    public MessageParseResponse(Message message, boolean threadExist) {
        this.message = message;
        this.threadExist = threadExist;
    }
}
