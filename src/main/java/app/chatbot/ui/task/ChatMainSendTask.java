/*
 * Passes message, type and params to the activity's addBotMessage with a final argument of 0,
 * matching the call ChatFragmentSendTask makes on the fragment.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.ChatMainActivity;

import java.util.Map;

public class ChatMainSendTask implements Runnable {
  private final ChatMainActivity activity;
  private final String message;
  private final String type;
  private final Map params;

  public ChatMainSendTask(ChatMainActivity activity, String message, String type, Map params) {
    this.activity = activity;
    this.message = message;
    this.type = type;
    this.params = params;
  }

  @Override
  public void run() {
    activity.addBotMessage(message, type, params, 0);
  }
}
