package app.chatbot.ui.task;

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
      // swallow exceptions.
      if (fragment.isShowConversation) {
        fragment.sendMessageAlt(true, message);
      } else {
        fragment.sendMessage(true, message);
      }
    } catch (Exception e) {
    }
  }
}
