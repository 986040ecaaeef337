/*
 * Puts the activity into its web page view and loads url, by POST with postData when method is 1
 * and by GET for any other value.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.ChatMainActivity;

import app.chat.ui.KeyboardResizeWorkaround;

public class ChatMainLoadUrlTask implements Runnable {
  private final ChatMainActivity activity;
  private final int method;
  private final String url;
  private final String postData;

  public ChatMainLoadUrlTask(
      ChatMainActivity activity, int method, String url, String postData) {
    this.activity = activity;
    this.method = method;
    this.url = url;
    this.postData = postData;
  }

  @Override
  public void run() {
    // When msgMode is set, setShowMode(0) is applied first, so the mode change happens before
    // loadWebPage switches views.
    if (activity.msgMode) {
      activity.setShowMode(0);
    }

    KeyboardResizeWorkaround keyboardResize = new KeyboardResizeWorkaround(activity);

    activity.loadWebPage(false, "");
    if (1 == method) {
      activity.webView.postUrl(url, postData.getBytes());
    } else {
      activity.webView.loadUrl(url);
    }
  }
}
