/*
 * Shows a FAQ in the fragment's web view. If the data source has a non-empty body for faqId, that
 * stored HTML is rendered with title. Otherwise the page at url is loaded, by POST when postData
 * is non-empty and by GET when it is empty.
 */
package app.chatbot.ui.task;

import android.text.TextUtils;

import com.miraro.chatbot.db.model.Faq;

import app.chat.ui.KeyboardResizeWorkaround;

public class ChatFragmentFaqFormTask implements Runnable {
  private final ChatMainFragment fragment;
  private final String faqId;
  private final String postData;
  private final String url;
  private final String title;

  public ChatFragmentFaqFormTask(
      ChatMainFragment fragment, String faqId, String postData, String url, String title) {
    this.fragment = fragment;
    this.faqId = faqId;
    this.postData = postData;
    this.url = url;
    this.title = title;
  }

  @Override
  public void run() {
    // faq stays null when the data source is not ready, which sends control to the URL fallback.
    Faq faq = fragment.chatDataSource.isReady() ? fragment.chatDataSource.service.getFaq(faqId) : null;

    KeyboardResizeWorkaround keyboardResize = new KeyboardResizeWorkaround(fragment.getActivity());
    if (faq == null || TextUtils.isEmpty(faq.body)) {
      fragment.showWebPage(false, "");

      if (TextUtils.isEmpty(postData)) {
        fragment.webView.loadUrl(url);
      } else {
        fragment.webView.postUrl(url, postData.getBytes());
      }
    } else {
      fragment.showWebPage(true, title);

      // Relative links inside the stored body resolve against the localhost base URL.
      fragment.webView.loadDataWithBaseURL(
          "http://localhost/", faq.body, "text/html", "utf-8", null);
    }
  }
}
