package app.live.call.core.chat.message.data.model;

import app.chat.message.model.BaseMessage;
import app.live.call.core.chat.session.extra.data.MessageExtra;

/**
 * The view model of one stored chat message as the conversation list shows it (built from a
 * message row by AppUtils.fillFromCursor): the base fields every message type shares.
 */
public class ChatMessage extends BaseMessage {
    /** The row's CATEGORY_ID column. */
    public int categoryId;
    public MessageExtra extra;
    /** True when the message came from a server sync rather than live delivery. */
    public boolean syncFromServer;
    /** The message time in milliseconds. */
    public long date;
    /** True once a voice or video message has been played (IS_PLAYED_SNS == 1). */
    public boolean played;
}
