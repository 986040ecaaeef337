/*
 * A distinct base chat message subclass with no fields or methods of its own.
 */
package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

public class TextMessageItem extends BaseMessage {
}
