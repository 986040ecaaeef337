package app.webview;

/**
 * JS 调用 App 统一使用这个接口
 */

public interface JsCallback {
    void invoke();
}
