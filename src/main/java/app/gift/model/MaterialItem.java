/*
 * List entry for a VCProto.Material with its name, index and count, created through Builder. Its
 * view type is copied from the builder instead of being a constant.
 */
package app.gift.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class MaterialItem implements ListItem {
    public String name;
    public boolean selected;
    /**
     * The constructor replaces this initializer with builder.type, which is 0 unless the builder
     * set it.
     */
    public int type = 2;
    public int index;
    public int count;
    public VCProto.Material material;

    public MaterialItem(Builder builder) {
        this.name = builder.name;
        // New items always start unselected.
        this.selected = false;
        this.type = builder.type;
        this.index = builder.index;
        this.count = builder.count;
        this.material = builder.material;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getType() {
        return this.type;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public static final class Builder {

        public String name;
        public int type;
        public int index;
        public int count;
        public VCProto.Material material;

        public MaterialItem build() {
            return new MaterialItem(this);
        }
    }
}
