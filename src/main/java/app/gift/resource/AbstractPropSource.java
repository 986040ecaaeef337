/*
 * Base for a chain of prop resource sources. Each public method first asks the subclass whether
 * this source has a URL for the prop and a usable copy; if not, it hands the same prop to the
 * fallback source, and at the end of the chain gives false or null. Subclasses supply the URL
 * checks and cache lookups.
 */
package app.gift.resource;

import app.gif.loader.request.ImageType;
import common.core.util.FilterPair;

import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

public abstract class AbstractPropSource implements PropSource {

    public PropSource fallback;

    @Override
    public final boolean isReady(VCProto.VPBProp prop) {
        // Ready only when this source has a URL and a cached copy; otherwise the fallback decides,
        // and with none the result is false.
        if (hasSource(prop)) {
            if (hasLocalCopy(prop)) return true;
        }

        return fallback != null && fallback.isReady(prop);
    }

    @Override
    public final FilterPair<String, ImageType> getResourceInfo(VCProto.VPBProp prop) {
        if(!hasSource(prop)) return fallback != null ? fallback.getResourceInfo(prop) : null;


        String localPath = getCachedPath(prop);
        // A source with a URL but no cached file on disk also defers to the fallback.
        if (TextUtils.isEmpty(localPath)) {
            return fallback != null ? fallback.getResourceInfo(prop) : null;
        }

        return new FilterPair<>(localPath, getType());
    }

    @Override
    public final boolean isPlayable(VCProto.VPBProp prop) {
        if(!hasSource(prop)) return fallback != null && fallback.isPlayable(prop);

        // True if this source's hasAnimateCopy holds, else whatever the fallback says.
        return hasAnimateCopy(prop) || (fallback != null && fallback.isPlayable(prop));
    }

    @Override
    public final String getLocalPath(VCProto.VPBProp prop) {
        if(!hasSource(prop)) return fallback != null ? fallback.getLocalPath(prop) : null;

        // Returns the active URL from getActiveUrl, not a cached file path; an empty or null
        // result defers to the fallback.
        String url = getActiveUrl(prop);
        if (TextUtils.isEmpty(url)) {
            return (fallback != null ? fallback.getLocalPath(prop)
                    : null);
        }

        return url;
    }

    @Override
    public PropSource setFallback(PropSource fallbackSource) {
        this.fallback = fallbackSource;

        // Returns the argument, so chained calls set the fallback of the fallback:
        // a.setFallback(b).setFallback(c) gives a then b then c.
        return fallbackSource;
    }

    abstract public boolean hasLocalCopy(VCProto.VPBProp prop);
    abstract public boolean hasAnimateCopy(VCProto.VPBProp prop);

    abstract public String getActiveUrl(VCProto.VPBProp prop);
    abstract public String getCachedPath(VCProto.VPBProp prop);

}
