/*
 * Contract a chat screen implements for loading and empty states, list refresh and scrolling,
 * single-message updates, input and avatar.
 */
package app.chat.scroll;

import android.widget.ImageView;

import app.chat.model.ChatMessage;

public interface ChatView {

    void hideLoading();

    boolean isAttached();

    void refreshItems();

    void scrollToBottom();

    void updateMessage(ChatMessage message, boolean flag);

    ImageView getAvatar();

    void clearInput();

    void showEmpty();
}
