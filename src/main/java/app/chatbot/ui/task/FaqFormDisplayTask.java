/*
 * Shows a FAQ in the activity. When the chat helper is ready and holds a FAQ with a non-empty body
 * for faqId, that HTML is rendered with title. Otherwise the page at url is loaded, by POST when
 * postData is non-empty and by GET when it is empty. Both outcomes are written to the logger.
 */
package app.chatbot.ui.task;

import android.text.TextUtils;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.db.model.Faq;

import app.chat.message.util.Logger;
import app.chat.ui.KeyboardResizeWorkaround;

public class FaqFormDisplayTask implements Runnable {
  private final ChatMainActivity activity;
  private final String faqId;
  private final String postData;
  private final String url;
  private final String title;

  public FaqFormDisplayTask(
      ChatMainActivity activity, String faqId, String postData, String url, String title) {
    this.activity = activity;
    this.faqId = faqId;
    this.postData = postData;
    this.url = url;
    this.title = title;
  }

  @Override
  public void run() {
    Faq faq = activity.chatHelper.isReady() ? activity.chatHelper.service.getFaq(faqId) : null;
    Logger.getInstance().log(
        new StringBuilder("4.2 Url2ClickListener displayFaqForm faq==null:")
            .append(faq == null)
            .toString());

    KeyboardResizeWorkaround keyboardResize = new KeyboardResizeWorkaround(activity);
    // TextUtils.isEmpty treats a null or empty body like a missing FAQ, so either case falls back
    // to url.
    if (faq == null || TextUtils.isEmpty(faq.body)) {
      activity.loadWebPage(false, "");

      if (TextUtils.isEmpty(postData)) {
        activity.webView.loadUrl(url);
      } else {
        activity.webView.postUrl(url, postData.getBytes());
      }
    } else {
      Logger.verbose.output.log(
          "4.3 Url2ClickListener displayFaqForm faq==null:false,faq.getBody()," + faq.body);
      activity.loadWebPage(true, title);

      // With a null base URL, relative links in the body resolve against about:blank, whereas
      // ChatFragmentFaqFormTask passes a localhost base instead.
      activity.webView.loadDataWithBaseURL(null, faq.body, "text/html", "utf-8", null);
    }
  }
}
