/*
 * Receives the page actions WebBridge forwards, one method per bridge call, with onEventLogged
 * following each logged event.
 */
package app.analytics;

public interface WebPagerCallback {
    void closePager();

    void enterEventDetails(String value);

    void jumpMain();

    void jumpMessage(String value);

    void jumpOnlineUser();

    void jumpPersonDetail(String value);

    void onEventLogged();

    void onLoadError();
}
