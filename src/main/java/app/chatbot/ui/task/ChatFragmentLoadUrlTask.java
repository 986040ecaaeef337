/*
 * Switches the fragment to its web page view and loads url, posting postData when method is 1 and
 * using a plain GET for any other value.
 */
package app.chatbot.ui.task;

import app.chat.ui.KeyboardResizeWorkaround;

public class ChatFragmentLoadUrlTask implements Runnable {
  private final ChatMainFragment fragment;
  private final int method;
  private final String url;
  private final String postData;

  public ChatFragmentLoadUrlTask(
      ChatMainFragment fragment, int method, String url, String postData) {
    this.fragment = fragment;
    this.method = method;
    this.url = url;
    this.postData = postData;
  }

  @Override
  public void run() {
    // refreshConversationFlag(0) runs only while the conversation button flag is set, and it runs
    // before the page is shown.
    if (fragment.showConversationBtn) {
      fragment.refreshConversationFlag(0);
    }

    KeyboardResizeWorkaround keyboardResize = new KeyboardResizeWorkaround(fragment.getActivity());

    fragment.showWebPage(false, "");

    if (1 == method) {
      fragment.webView.postUrl(url, postData.getBytes());
    } else {
      fragment.webView.loadUrl(url);
    }
  }
}
