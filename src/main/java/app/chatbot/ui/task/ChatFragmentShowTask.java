package app.chatbot.ui.task;

import android.util.Log;

public class ChatFragmentShowTask implements Runnable {
  private final ChatMainFragment fragment;
  private final String message;

  public ChatFragmentShowTask(ChatMainFragment fragment, String message) {
    this.fragment = fragment;
    this.message = message;
  }

  @Override
  public void run() {
    try {
      // isShowConversation routes to sendMessageAlt, otherwise to sendMessage. Both pass true and
      // exceptions are logged.
      if (fragment.isShowConversation) {
        fragment.sendMessageAlt(true, message);
      } else {
        fragment.sendMessage(true, message);
      }
    } catch (Exception e) {
      Log.e("ChatFragmentShowTask", "Failed to send message", e);
    }
  }
}
