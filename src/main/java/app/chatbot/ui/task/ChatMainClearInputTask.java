/*
 * Sets the activity's input field to empty text and discards any exception the call throws, as
 * ChatFragmentClearInputTask does for the fragment.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.ChatMainActivity;

public class ChatMainClearInputTask implements Runnable {
  private final ChatMainActivity activity;

  public ChatMainClearInputTask(ChatMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      activity.inputEdit.setText("");
    } catch (Exception e) {
    }
  }
}
