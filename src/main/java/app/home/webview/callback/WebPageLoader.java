/*
 * Priority-bearing loader that takes a URL and exposes a void isVisible call.
 */
package app.home.webview.callback;

public interface WebPageLoader extends IntProvider {
    void isVisible();

    void loadUrl(String url);
}
