/*
 * Resolves props through their animateUrl. A prop qualifies when that URL is non-empty. The shared
 * DownloadCache answers whether the file for that URL is cached or downloading. The local file is
 * the first file of kind 6 under the cache path for the URL, and it is returned only if it exists.
 * Results are tagged ImageType.WEBP.
 */
package prop.resolver;

import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;

import app.image.type.ImageType;

import app.download.service.DownloadCache;
import app.download.service.FileFinder;

public final class WebpPropResolver extends BasePropResolver {

    @Override
    public final boolean supports(VCProto.VPBProp prop) {
        if (prop == null) {
            return false;
        }
        return !TextUtils.isEmpty(prop.animateUrl);
    }

    @Override
    public final boolean isCached(VCProto.VPBProp prop) {
        // The base class reaches this only after supports has passed, so prop is non-null; the
        // empty check also covers direct calls.
        return !TextUtils.isEmpty(prop.animateUrl) && DownloadCache.getInstance().isCached(prop.animateUrl);
    }

    @Override
    public final boolean isDownloading(VCProto.VPBProp prop) {
        return !TextUtils.isEmpty(prop.animateUrl) && DownloadCache.getInstance().isDownloading(prop.animateUrl);
    }

    @Override
    public final String getActiveUrl(VCProto.VPBProp prop) {
        // An inactive prop gives null, which the base class treats as "ask the fallback".
        if (supports(prop) && prop.isActive) {
            return prop.animateUrl;
        }
        return null;
    }

    @Override
    public final String getLocalPath(VCProto.VPBProp prop) {
        String gifPath = FileFinder.findFirstFileByType(
                DownloadCache.getInstance().getFilePath(prop.animateUrl),
                6
        );
        if (!TextUtils.isEmpty(gifPath)) {
            File gif = new File(gifPath);
            // The path is confirmed on disk, so a stale cache entry whose file is gone yields
            // null.
            if (gif.exists()) {
                return gif.getAbsolutePath();
            }
        }
        return null;
    }

    @Override
    public final ImageType getType() {
        return ImageType.WEBP;
    }
}
