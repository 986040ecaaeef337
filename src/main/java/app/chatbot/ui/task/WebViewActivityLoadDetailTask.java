package app.chatbot.ui.task;

import com.miraro.chatbot.WebViewActivity;

/**
 * Shows a page in the help web view (WebViewActivity.notifyUiThread), the counterpart of
 * FaqActivityLoadDetailTask: the detail pane is shown, the web view set up, and the url loaded,
 * by POST with postData for method 1, else by GET.
 */
public class WebViewActivityLoadDetailTask implements Runnable {
    private final WebViewActivity activity;
    private final int method;
    private final String url;
    private final String postData;

    public WebViewActivityLoadDetailTask(WebViewActivity activity, int method, String url, String postData) {
        this.activity = activity;
        this.method = method;
        this.url = url;
        this.postData = postData;
    }

    @Override
    public void run() {
        activity.applyPaneVisibility(WebViewActivity.PageType.FAQDETAIL);
        WebViewActivity.configureWebView(activity);
        if (1 == method) {
            activity.webView.postUrl(url, postData.getBytes());
        } else {
            activity.webView.loadUrl(url);
        }
    }
}
