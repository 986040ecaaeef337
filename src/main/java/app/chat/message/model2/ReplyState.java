/*
 * A BaseMessage subtype holding an index and a timestamp that is -1 until set.
 */
package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class ReplyState extends BaseMessage {
    public int index;
    public long timestamp = -1;
}
