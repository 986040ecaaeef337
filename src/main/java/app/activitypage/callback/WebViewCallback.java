/*
 * WebView callback that reports readiness or an error URL, plus the integer state it inherits.
 */
package app.activitypage.callback;

public interface WebViewCallback extends StateProvider {
  void onReady();
  void onError(String url);
}
