/*
 * Which side of a conversation a message type belongs to.
 */
package app.chat.model;

public enum MessageDirection {
    DirectionSend,
    DirectionReceive,
    DirectionNone
}
