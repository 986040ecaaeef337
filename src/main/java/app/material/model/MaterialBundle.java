/*
 * Holds material items grouped into nested lists, with a version and the category they came from;
 * the values are copied from the Builder's public fields.
 */
package app.material.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class MaterialBundle {
    public List<List<MaterialItem>> groups;
    public int                      version;
    public VCProto.MaterialCategory category;

    public MaterialBundle(Builder builder) {
        groups = builder.groups;
        version = builder.version;
        category = builder.category;
    }

    public static final class Builder {
        public List<List<MaterialItem>> groups;
        public int                      version;
        public VCProto.MaterialCategory category;
    }
}
