/*
 * Callbacks a page raises through JsBridge, covering navigation, close, load errors, event details
 * and a notice after an analytics event is sent.
 */
package app.activity.page2;

public interface PageEventListener {

    void onJumpMain();

    void onClose();

    void onJumpPersonDetail(String userId);

    void onJumpMessage(String userId);

    void onJumpOnlineUser();

    void onLoadError();

    void onEventDetails(String currentActivityID);

    void onLogEvent();
}
