package app.live.call.core.chat.session.extra.data;

/**
 * Extra per-message data kept beside a chat message view model; fillFromCursor gives every
 * message an empty one.
 */
public class MessageExtra {
}
