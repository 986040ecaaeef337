/*
 * Contract for resolving a VPBProp to something displayable: whether it is supported, cached or
 * still loading, its URL, and its local file paired with an ImageType.
 */
package prop.resolver;

import app.util.Pair;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.image.type.ImageType;

public interface PropResolver {

    boolean supports(final VCProto.VPBProp prop);

    boolean isAvailable(final VCProto.VPBProp prop);

    boolean isLoading(final VCProto.VPBProp prop);

    String getResourcePath(VCProto.VPBProp prop);

    ImageType getType();

    Pair<String, ImageType> getResource(VCProto.VPBProp prop);
}
