/*
 * Method-free interface; implementers are grouped only by their type.
 */
package app.home.webview.callback;

public interface MarkerInterface {
}
