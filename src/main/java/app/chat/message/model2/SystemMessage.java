/*
 * A base chat message subclass that adds no fields or methods.
 */
package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class SystemMessage extends BaseMessage {
}
