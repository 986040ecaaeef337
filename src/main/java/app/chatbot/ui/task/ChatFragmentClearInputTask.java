/*
 * Empties the fragment's text input field, catching and dropping any exception the call throws.
 */
package app.chatbot.ui.task;

public class ChatFragmentClearInputTask implements Runnable {
  private final ChatMainFragment fragment;

  public ChatFragmentClearInputTask(ChatMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      fragment.inputEdit.setText("");
    } catch (Exception e) {
    }
  }
}
