/*
 * Callback that receives the list of chat rows once they are loaded.
 */
package listeners;

import java.util.List;

import chat.model2.ChatThreadItem;

public interface UserListCallback {
    void onUsersLoaded(List<ChatThreadItem> users);
}
