/*
 * Holds a request and response pair and decides from the status code whether a response may be
 * cached. Codes 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 pass directly; 302 and
 * 307 also need an expiration or cache directive; every other code is refused. A no-store
 * directive on either the request or the response refuses in all cases.
 */
package app.cache;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.Response;

public final class CacheStrategy {
    @Nullable
    public final Request request;
    @Nullable
    public final Response response;

    public CacheStrategy(Request request, Response response) {
        this.request = request;
        this.response = response;
    }

    public static boolean isCacheable(Response response, Request request) {
        int i = response.code();
        if (i != 200 && i != 410 && i != 414 && i != 501 && i != 203 && i != 204) {
            if (i != 307) {
                if (i == 308 || i == 404 || i == 405) {
                    return (response.cacheControl().noStore() || request.cacheControl().noStore()) ? false : true;
                }
                switch (i) {
                    case 300:
                    case 301:
                        return (response.cacheControl().noStore() || request.cacheControl().noStore()) ? false : true;
                    // 302 breaks out to the expiration check below, which 307 reaches by skipping
                    // this switch.
                    case 302:
                        break;
                    default:
                        return false;
                }
            }
            // 302 and 307 are cacheable only with an explicit expiration or cache directive
            if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds() == -1 && !response.cacheControl().isPrivate() && !response.cacheControl().isPublic()) {
                return false;
            }
        }
        return (response.cacheControl().noStore() || request.cacheControl().noStore()) ? false : true;
    }
}
