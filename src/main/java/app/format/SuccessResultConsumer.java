/*
 * Wraps a successful MaterialResourceInfo in a Resource with status 1 and no message, and posts it
 * to the MaterialResourceCache under the request id fixed at construction.
 */
package app.format;

import app.callback2.GenericConsumer;
import app.resource2.Resource;

import com.live.videochat.model.MaterialResourceInfo;

public final class SuccessResultConsumer extends GenericConsumer {

    public final MaterialResourceCache callback;
    public final int requestId;

    public SuccessResultConsumer(final MaterialResourceCache materialResourceCache, int requestId) {
        callback = materialResourceCache;
        this.requestId = requestId;
    }

    @Override
    public final void accept(final Object result) throws Exception {
        // A value of any other type throws ClassCastException before anything is posted.
        MaterialResourceInfo info = (MaterialResourceInfo) result;

        callback.postResult(new Resource<>(1, info, null), requestId);
    }
}
