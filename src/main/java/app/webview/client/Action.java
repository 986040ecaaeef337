/*
 * A callback that takes no arguments and returns nothing; perform runs whatever work the
 * implementer supplies.
 */
package app.webview.client;

public interface Action {
    void perform();
}
