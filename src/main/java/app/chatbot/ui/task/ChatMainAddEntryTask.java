/*
 * Appends a menu entry with a fixed type and id to the activity's agent messages, then redisplays
 * them, in the same way ChatFragmentAddEntryTask does for the fragment.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.ChatMainActivity;

import app.chat.message.model.ChatMenuItem;

public class ChatMainAddEntryTask implements Runnable {
  private final ChatMainActivity activity;

  public ChatMainAddEntryTask(ChatMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ChatMenuItem i = new ChatMenuItem();
    i.messageType = 10;
    i.itemId = 1;
    activity.agentMessages.add(i);

    activity.showAgentMessages();
  }
}
