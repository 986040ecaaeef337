package webbridge;

/**
 * An object a payment web page reaches from JavaScript: WebViewConfigurator adds it to the web
 * view under its key (its @JavascriptInterface methods are what the page calls).
 */
public interface WebInterface {
}
