package app.format;

import app.resource2.BaseResourceCache;

import com.live.videochat.model.MaterialResourceInfo;

/**
 * Cache of MaterialResourceInfo entries.
 */
public final class MaterialResourceCache extends BaseResourceCache<MaterialResourceInfo> {
    /**
     * Stays null until some other code assigns it; this class never does.
     */
    public static MaterialResourceCache sInstance;
}
