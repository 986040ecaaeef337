/*
 * Five message categories: anchor and user sending or receiving, plus a rejected state.
 */
package app.live.call.callback;

public enum ChatMessageType {
    ANCHOR_SEND,
    ANCHOR_RECEIVE,
    USER_SEND,
    USER_RECEIVE,
    REJECTED
}
