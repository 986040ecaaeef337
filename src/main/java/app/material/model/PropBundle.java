/*
 * Holds VCProto.VPBProp props grouped into nested lists, with a version and prop category copied
 * from a Builder's public fields, in the same shape as MaterialBundle.
 */
package app.material.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class PropBundle {
    public List<List<VCProto.VPBProp>> groups;
    public int                         version;
    public VCProto.PropCategory        category;

    public PropBundle(Builder builder) {
        version = builder.version;
        category = builder.category;
        groups = builder.groups;
    }

    public static final class Builder {
        public List<List<VCProto.VPBProp>> groups;
        public int                         version;
        public VCProto.PropCategory        category;
    }
}
