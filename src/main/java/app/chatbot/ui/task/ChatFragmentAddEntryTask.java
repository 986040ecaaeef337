/*
 * Appends a menu entry with a fixed type and id to the fragment's conversation messages, then
 * redisplays that list.
 */
package app.chatbot.ui.task;

import app.chat.message.model.ChatMenuItem;

public class ChatFragmentAddEntryTask implements Runnable {
  private final ChatMainFragment fragment;

  public ChatFragmentAddEntryTask(ChatMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    ChatMenuItem i = new ChatMenuItem();
    i.messageType = 10;
    i.itemId = 1;
    // The entry is added first so that the redisplay below already includes it.
    fragment.conversationMessages.add(i);

    fragment.showConversationList();
  }
}
