/*
 * A base chat message subclass that adds no fields or behaviour.
 */
package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class PlainMessage extends BaseMessage {
}
