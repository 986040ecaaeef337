/*
 * Adds a user message to the fragment with the fixed text "Maggie", an empty type, the given
 * params and a final argument of 1.
 */
package app.chatbot.ui.task;

import java.util.Map;

public class ChatFragmentMaggieTask implements Runnable {
  private final ChatMainFragment fragment;
  private final Map params;

  public ChatFragmentMaggieTask(ChatMainFragment fragment, Map params) {
    this.fragment = fragment;
    this.params = params;
  }

  @Override
  public void run() {
    fragment.addUserMessage("Maggie", "", params, 1);
  }
}
