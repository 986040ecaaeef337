/*
 * Makes the fragment's web container visible, marks the web view as open and configures the view
 * before loading url. The setup turns caching off, turns JavaScript and DOM storage on, sets a
 * white background, keeps link handling in the view and adds a download listener. The page is then
 * posted with postData when method is 1, or fetched by GET otherwise. Settings and listeners are
 * applied before the load so that the first page already uses them.
 */
package app.chatbot.ui.task;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.chat.message.util.ChatDownloadListener;
import app.chat.ui.KeyboardResizeWorkaround;

public class ChatFragmentWebViewSetupTask implements Runnable {
  private final ChatMainFragment fragment;
  private final int method;
  private final String url;
  private final String postData;

  public ChatFragmentWebViewSetupTask(
      ChatMainFragment fragment, int method, String url, String postData) {
    this.fragment = fragment;
    this.method = method;
    this.url = url;
    this.postData = postData;
  }

  @Override
  public void run() {
    KeyboardResizeWorkaround keyboardResize = new KeyboardResizeWorkaround(fragment.getActivity());

    fragment.webContainer.setVisibility(View.VISIBLE);
    // isWebViewOpen is set in the same step that makes the container visible, so the fragment's
    // flag matches what is on screen.
    fragment.isWebViewOpen = true;
    fragment.webView.requestFocus();
    // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
    fragment.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    fragment.webView.getSettings().setAppCacheEnabled(false);
    fragment.webView.getSettings().setJavaScriptEnabled(true);

    // Let localStorage work on the page
    fragment.webView.getSettings().setDomStorageEnabled(true);

    fragment.webView.setBackgroundColor(Color.WHITE);

    fragment.webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
          }
        });
    fragment.webView.setDownloadListener(
        new ChatDownloadListener(fragment.getActivity()));

    // When method is 1, postData must not be null, because getBytes is called on it; the bytes use
    // the platform default charset.
    if (1 == method) {
      fragment.webView.postUrl(url, postData.getBytes());
    } else {
      fragment.webView.loadUrl(url);
    }
  }
}
