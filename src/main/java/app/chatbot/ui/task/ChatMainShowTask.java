package app.chatbot.ui.task;

import android.util.Log;
import com.miraro.chatbot.ChatMainActivity;

public class ChatMainShowTask implements Runnable {
  private final ChatMainActivity activity;
  private final String message;

  public ChatMainShowTask(ChatMainActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    try {
      // conversationMode routes to sendMessage, otherwise the text goes to sendToBot. Exceptions
      // from either are logged.
      if (activity.conversationMode) {
        activity.sendMessage(true, message);
      } else {
        activity.sendToBot(true, message);
      }
    } catch (Exception e) {
      Log.e("ChatMainShowTask", "Failed to deliver message", e);
    }
  }
}
