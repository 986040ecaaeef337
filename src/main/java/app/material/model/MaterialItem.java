package app.material.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

/**
 * A material entry in a list. Every field, including type, comes from the builder.
 */
public class MaterialItem implements ListItem {
    public VCProto.Material material;
    public String           name;
    /**
     * The constructor always overwrites this with builder.type, which is 0 unless the builder sets
     * it.
     */
    public int              type     = 2;
    public int              level;
    public int              index;
    public boolean          selected = false;

    public MaterialItem(Builder builder) {
        name = builder.name;
        selected = builder.selected;
        type = builder.type;
        level = builder.level;
        index = builder.index;
        material = builder.material;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public static final class Builder {
        public String           name;
        public String           label;
        public int              type;
        public int              level;
        public int              index;
        public boolean          selected;
        public VCProto.Material material;

        public MaterialItem build() { return new MaterialItem(this); }
    }
}
