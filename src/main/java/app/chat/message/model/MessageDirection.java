package app.chat.message.model;

/**
 * Each MessageType is paired with exactly one of these values.
 */
public enum MessageDirection {
    /**
     * The message is outgoing.
     */
    DirectionSend,

    /**
     * The message is incoming.
     */
    DirectionReceive,

    /**
     * None
     */
    DirectionNone
}
