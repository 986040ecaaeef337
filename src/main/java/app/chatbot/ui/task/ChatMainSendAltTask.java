/*
 * Forwards message, type and params to the activity's addAgentMessage with a final argument of 0.
 * ChatMainSendTask makes the same call on addBotMessage instead.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.ChatMainActivity;

import java.util.Map;

public class ChatMainSendAltTask implements Runnable {
  private final ChatMainActivity activity;
  private final String message;
  private final String type;
  private final Map params;

  public ChatMainSendAltTask(ChatMainActivity activity, String message, String type, Map params) {
    this.activity = activity;
    this.message = message;
    this.type = type;
    this.params = params;
  }

  @Override
  public void run() {
    activity.addAgentMessage(message, type, params, 0);
  }
}
