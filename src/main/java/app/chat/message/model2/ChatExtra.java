/*
 * A BaseMessage subtype that carries one string of content.
 */
package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class ChatExtra extends BaseMessage {
    public String content;
}
