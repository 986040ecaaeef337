/*
 * Turns a failure into a Resource with status 2, no data and the throwable's message, and posts it
 * to the MaterialResourceCache under the request id given at construction.
 */
package app.format;

import app.callback2.ThrowableConsumer;
import app.resource2.Resource;

import java.util.Objects;

public final class ErrorResultConsumer extends ThrowableConsumer {

    public final MaterialResourceCache callback;
    public final int requestId;

    public ErrorResultConsumer(final MaterialResourceCache materialResourceCache, int requestId) {
        callback = materialResourceCache;
        this.requestId = requestId;
    }

    @Override
    public final void accept(Throwable error) throws Exception {
        String message = error.getMessage();
        // A null cache fails here with NullPointerException before anything is posted.
        Objects.requireNonNull(callback);
        callback.postResult(new Resource<>(2, null, message), requestId);

    }
}
