/*
 * Prop source for the WEBP format, keyed on the prop's animateUrl. PropLoader reports whether that
 * URL is cached or downloading and where its local file is. Its hooks are reached from
 * AbstractPropSource only after hasSource has accepted the prop, which is why they read prop
 * fields without a null check.
 */
package app.gift.resource;

import app.common.chat.util.AppContext;
import app.gif.loader.request.ImageType;
import app.material.download.PropLoader;

import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;

public class WebpPropSource extends AbstractPropSource {

    @Override
    public ImageType getType() {
        return ImageType.WEBP;
    }

    @Override
    public boolean hasSource(VCProto.VPBProp prop) {
        if (prop != null) {
            return !TextUtils.isEmpty(prop.animateUrl);
        }

        return false;
    }

    @Override
    public boolean hasLocalCopy(VCProto.VPBProp prop) {
        // Cached only by PropLoader's account for this URL; the file itself is checked in
        // getCachedPath.
        return !TextUtils.isEmpty(prop.animateUrl) && PropLoader.getInstance().isCached(prop.animateUrl);
    }

    @Override
    public boolean hasAnimateCopy(VCProto.VPBProp prop) {
        // Counts as playable while PropLoader reports the URL as downloading.
        return !TextUtils.isEmpty(prop.animateUrl) && PropLoader.getInstance().isDownloading(prop.animateUrl);
    }

    @Override
    public String getActiveUrl(VCProto.VPBProp prop) {
        // A prop that is not active yields null, sending getLocalPath to the fallback.
        if (hasSource(prop) && prop.isActive) {
            return prop.animateUrl;
        }

        return null;
    }

    @Override
    public String getCachedPath(VCProto.VPBProp prop) {
        String path = PropLoader.getInstance().getLocalPath(prop.animateUrl);

        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // A path PropLoader knows but whose file is missing gives null, so getResourceInfo
            // defers to the fallback.
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }

        return null;
    }
}
