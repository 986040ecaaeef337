/*
 * Switches the FAQ activity to its detail pane, configures its web view and loads url, posting
 * postData when method is 1 and using GET otherwise.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.FAQActivity;

public class FaqActivityLoadDetailTask implements Runnable {
  private final FAQActivity activity;
  private final int method;
  private final String url;
  private final String postData;

  public FaqActivityLoadDetailTask(
      FAQActivity activity, int method, String url, String postData) {
    this.activity = activity;
    this.method = method;
    this.url = url;
    this.postData = postData;
  }

  @Override
  public void run() {
    activity.switchToPane(FAQActivity.ViewState.FAQDETAIL);
    // FaqChromeClient ignores progress updates while detailShown is true, so clearing it here lets
    // the progress bar follow this load.
    activity.detailShown = false;
    FAQActivity.configureWebView(activity);
    if (1 == method) {
      activity.webView.postUrl(url, postData.getBytes());
    } else {
      activity.webView.loadUrl(url);
    }
  }
}
