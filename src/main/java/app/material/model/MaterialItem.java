/*
 * A list entry that wraps a VCProto.Material with a name, type, level, index and selection flag,
 * plus the price and free state used when it is sent in chat; isEnabled reports free.
 */
package app.material.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class MaterialItem implements ListItem, send.SendOptions {
    public VCProto.Material material;
    public String           name;
    /**
     * Defaults to 2 in the no-argument constructor; the Builder constructor replaces it with
     * builder.type, which is 0 unless set.
     */
    public int              type     = 2;
    public int              level;
    public int              index;
    public boolean          selected = false;
    /** As a chat send item: its price in coins and whether it went out as a free message. */
    public int              price;
    public boolean          free;

    public MaterialItem() {
    }

    /**
     * Built this way, price and free keep their defaults of 0 and false.
     */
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

    @Override
    public boolean isEnabled() {
        return free;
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
