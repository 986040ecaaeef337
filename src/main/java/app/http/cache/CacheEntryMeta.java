/*
 * Holds the request method, URL and the times a request was sent and its response received, all
 * fixed at construction.
 */
package app.http.cache;

public class CacheEntryMeta {

    public final long receivedResponseMillis;
    public final String requestMethod;
    public final long sentRequestMillis;
    public final String url;

    /**
     * Arguments come as sent time, received time, URL, method, which is not the field order.
     */
    public CacheEntryMeta(long sentMillis, long receivedMillis, String url, String method) {
        this.sentRequestMillis = sentMillis;
        this.receivedResponseMillis = receivedMillis;
        this.url = url;
        this.requestMethod = method;
    }
}
