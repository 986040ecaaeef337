/*
 * Priority-bearing callback that is handed a URL string when one arrives.
 */
package app.home.webview.callback;

public interface UrlListener extends IntProvider {
    void onUrlReceived(String url);
}
