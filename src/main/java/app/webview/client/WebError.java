/*
 * Immutable pair of a WebView error code and a description. toString renders it as
 * "errorCode:<code>; detail:<detail>".
 */
package app.webview.client;

import app.common.text.StringHelper;
public class WebError {
    public final int errorCode;
    public final String detail;

    public WebError(int errorCode, String detail) {
        this.errorCode = errorCode;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("errorCode:")
                .append(errorCode)
                .append("; detail:")
                .append(detail)
                .toString();
    }
}
