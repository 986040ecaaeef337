/*
 * Hands message, type and params to the fragment's addUserMessage with a final argument of 0.
 * Unlike ChatFragmentMaggieTask, the text and type here come from the caller.
 */
package app.chatbot.ui.task;

import java.util.Map;

public class ChatFragmentSendAltTask implements Runnable {
  private final ChatMainFragment fragment;
  private final String message;
  private final String type;
  private final Map params;

  public ChatFragmentSendAltTask(
      ChatMainFragment fragment, String message, String type, Map params) {
    this.fragment = fragment;
    this.message = message;
    this.type = type;
    this.params = params;
  }

  @Override
  public void run() {
    fragment.addUserMessage(message, type, params, 0);
  }
}
