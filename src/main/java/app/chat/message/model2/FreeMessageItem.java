package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class FreeMessageItem extends BaseMessage {
    /**
     * Stays -1 until a count is set, so it is never confused with zero.
     */
    public int count = -1;              //剩余免费消息数量
    public String label = "";
    /** Price of one message once the free ones are used up, and the chat partner. */
    public int price;
    public String jid;

}
