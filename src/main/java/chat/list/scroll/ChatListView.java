/*
 * Operations a chat list screen offers for adding, refreshing and clearing messages, showing
 * loading and scrolling to the bottom.
 */
package chat.list.scroll;

import app.chat.message.model.BaseMessage;

import android.widget.ImageView;

public interface ChatListView {
    void loadMessages(BaseMessage item, boolean append);

    void showLoading();

    void hideLoading();

    ImageView getEmptyView();

    void scrollToBottom();

    void refreshList();

    boolean isListEmpty();

    void clearMessages();
}
