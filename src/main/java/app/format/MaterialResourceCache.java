package app.format;

import app.resource2.BaseResourceCache;

import com.live.videochat.model.MaterialResourceInfo;

import io.reactivex.Observable;
import request.RequestHelper;

/**
 * Cache of MaterialResourceInfo entries.
 */
public final class MaterialResourceCache extends BaseResourceCache<MaterialResourceInfo> {
    /**
     * Stays null until some other code assigns it; this class never does.
     */
    public static MaterialResourceCache sInstance;

    /** Loads the materials (MaterialResourceLoader) once, as the cache is made, and posts the result. */
    public MaterialResourceCache() {
        RequestHelper.sendRequest(Observable.just(0).map(new MaterialResourceLoader()),
                new SuccessResultConsumer(this, 0), new ErrorResultConsumer(this, 0));
    }
}
