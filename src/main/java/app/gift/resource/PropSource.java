/*
 * A source of a gift prop's animation resource in one image format. Sources are chained through
 * setFallback, so a later source answers when an earlier one has no resource.
 */
package app.gift.resource;

import app.gif.loader.request.ImageType;
import common.core.util.FilterPair;

import com.live.videochat.module.api.protocol.nano.VCProto;

public interface PropSource {

    ImageType getType();

    boolean isReady(VCProto.VPBProp prop);

    /**
     * 读取本地缓存
     */
    FilterPair<String, ImageType> getResourceInfo(VCProto.VPBProp prop);

    boolean hasSource(VCProto.VPBProp prop);

    boolean isPlayable(VCProto.VPBProp prop);

    String getLocalPath(VCProto.VPBProp prop);

    // 设置fallback source
    PropSource setFallback(PropSource fallbackSource);
}
