/*
 * Makes the activity's web container visible, sets inWebPage and configures the web view before
 * loading url. The setup turns caching off, turns JavaScript on, sets a white background, keeps
 * links in the view and routes downloads to a ChatDownloadListener. Unlike
 * ChatFragmentWebViewSetupTask, it does not turn on DOM storage. The load then POSTs postData when
 * method is 1 and uses GET otherwise.
 */
package app.chatbot.ui.task;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miraro.chatbot.ChatMainActivity;

import app.chat.message.util.ChatDownloadListener;
import app.chat.ui.KeyboardResizeWorkaround;

public class ChatMainWebViewSetupTask implements Runnable {
  private final ChatMainActivity activity;
  private final int method;
  private final String url;
  private final String postData;

  public ChatMainWebViewSetupTask(
      ChatMainActivity activity, int method, String url, String postData) {
    this.activity = activity;
    this.method = method;
    this.url = url;
    this.postData = postData;
  }

  @Override
  public void run() {
    KeyboardResizeWorkaround keyboardResize = new KeyboardResizeWorkaround(activity);

    activity.webviewContainer.setVisibility(View.VISIBLE);
    // inWebPage is set in the same step that makes the container visible, so it records that the
    // web page is showing.
    activity.inWebPage = true;
    activity.webView.requestFocus();
    activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    activity.webView.getSettings().setAppCacheEnabled(false);
    activity.webView.getSettings().setJavaScriptEnabled(true);
    activity.webView.setBackgroundColor(Color.WHITE);

    activity.webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading in the same view and returning true keeps navigation inside this WebView.
            view.loadUrl(url);
            return true;
          }
        });
    activity.webView.setDownloadListener(new ChatDownloadListener(activity));

    // Method 1 needs a non-null postData, because getBytes is called on it.
    if (1 == method) {
      activity.webView.postUrl(url, postData.getBytes());
    } else {
      activity.webView.loadUrl(url);
    }
  }
}
