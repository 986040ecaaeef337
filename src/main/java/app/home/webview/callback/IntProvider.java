/*
 * Declares a single int priority that implementers supply on request.
 */
package app.home.webview.callback;

public interface IntProvider {
    int getPriority();
}
