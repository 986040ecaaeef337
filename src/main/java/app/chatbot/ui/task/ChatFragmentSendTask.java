/*
 * Hands message, type and params to the fragment's addBotMessage with a final argument of 0,
 * whereas ChatFragmentSendAltTask passes the same values to addUserMessage.
 */
package app.chatbot.ui.task;

import java.util.Map;

public class ChatFragmentSendTask implements Runnable {
  private final ChatMainFragment fragment;
  private final String message;
  private final String type;
  private final Map params;

  public ChatFragmentSendTask(
      ChatMainFragment fragment, String message, String type, Map params) {
    this.fragment = fragment;
    this.message = message;
    this.type = type;
    this.params = params;
  }

  @Override
  public void run() {
    fragment.addBotMessage(message, type, params, 0);
  }
}
