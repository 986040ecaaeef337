/*
 * Implements the four lookups of a prop resolver as a chain of responsibility. Each lookup first
 * asks whether this resolver supports the prop and has what is requested. If not, it delegates to
 * the fallback resolver, and returns false or null when there is none. Subclasses supply supports,
 * getType and the format-specific checks isCached, isDownloading, getActiveUrl and getLocalPath.
 * The four lookups are final, so subclasses cannot change the order in which these checks run.
 */
package prop.resolver;

import app.util.Pair;
import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.image.type.ImageType;

public abstract class BasePropResolver implements PropResolver {

    /**
     * This is the next resolver in the chain; when it is null the chain ends, so an unresolved
     * lookup yields false or null.
     */
    public  PropResolver fallback;

    public abstract boolean isCached(VCProto.VPBProp prop);

    public abstract boolean isDownloading(VCProto.VPBProp prop);

    public abstract String getActiveUrl(VCProto.VPBProp prop);

    public abstract String getLocalPath(VCProto.VPBProp prop);

    @Override
    public final boolean isAvailable(VCProto.VPBProp prop) {
        if (!supports(prop)) {
            return fallback != null && fallback.isAvailable(prop);
        }

        // A supported prop whose file is not cached yet still defers to the fallback, so another
        // format may answer in the meantime.
        if (!isCached(prop)) {
            return fallback != null && fallback.isAvailable(prop);
        }

        return true;
    }

    @Override
    public final Pair<String, ImageType> getResource(VCProto.VPBProp prop) {
        if (!supports(prop)) {
            return fallback != null ? fallback.getResource(prop) : null;
        }

        // TextUtils.isEmpty covers both null and empty, so a missing file on disk sends the lookup
        // to the fallback.
        String localPath = getLocalPath(prop);
        if (TextUtils.isEmpty(localPath)) {
            return fallback != null ? fallback.getResource(prop) : null;
        }

        // The type comes from this resolver rather than the fallback, so the pair names the format
        // of the file that was actually found.
        return new Pair<>(localPath, getType());
    }

    @Override
    public final boolean isLoading(VCProto.VPBProp prop) {
        if (!supports(prop)) {
            return fallback != null && fallback.isLoading(prop);
        }

        if (!isDownloading(prop)) {
            return fallback != null && fallback.isLoading(prop);
        }

        return true;
    }

    @Override
    public final String getResourcePath(VCProto.VPBProp prop) {
        if (!supports(prop)) {
            return fallback != null ? fallback.getResourcePath(prop) : null;
        }

        // In the subclasses shown, only active props yield a URL, so an inactive prop falls
        // through to the fallback.
        String activeUrl = getActiveUrl(prop);
        if (TextUtils.isEmpty(activeUrl)) {
            return fallback != null ? fallback.getResourcePath(prop) : null;
        }

        return activeUrl;
    }
}
