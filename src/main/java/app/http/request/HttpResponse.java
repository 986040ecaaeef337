/*
 * Carries the status code, body text (null when absent) and headers of a finished HttpCall in
 * mutable public fields.
 */
package app.http.request;

import okhttp3.Headers;

public class HttpResponse {
    public String body;
    public Headers headers;
    public int statusCode;

    public HttpResponse(int statusCode, String body, Headers headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }
}
