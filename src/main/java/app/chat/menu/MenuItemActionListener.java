package app.chat.menu;

import app.chat.message.model.BaseMessage;

import android.view.View;

/**
 * Click, selection and long-click events for a chat message view.
 */
public interface MenuItemActionListener {
    void onItemClick(BaseMessage message, final View view);

    /** A tap on the message content (picture, video, gift, call, ...). */
    void onMessageClick(BaseMessage message, View view);

    void onItemSelected(BaseMessage message);

    void onItemLongClick(BaseMessage message, View view);
}
