package app.chat.message.model;

/**
 * Nil is the status every BaseMessage starts with until another value is set.
 */
public  enum MessageStatus {
    Nil,

    /**
     * Sending
     */
    Sending,

    /**
     * Send Failed
     */
    SendFailed,

    /**
     * Send Completed
     */
    SendSuccess,

    /**
     * User has read
     */
    SendUserRead,

    ReceiveSuccess
}
