/*
 * Callbacks an item receives once attached to a message: time, status and seek changes.
 */
package app.chat.item2;

import app.chat.model.ChatMessage;

public interface ItemEventListener {
    void setChangeListener(ChatMessage chatMessage);

    void onTimeChanged(long timeMillis);

    void onStatusChanged(int oldStatus);

    void onSeekChanged(long seek, boolean isFromUser);
}
