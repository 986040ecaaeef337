/*
 * A BaseMessage subtype that carries one string value, null until set.
 */
package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class Payload extends BaseMessage {
    public String value = null;
}
