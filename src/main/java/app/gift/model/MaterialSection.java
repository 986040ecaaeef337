/*
 * Holds one material category's items as a list of item lists, plus the category id and
 * VCProto.MaterialCategory. Builder has no build method; the constructor copies its fields and
 * shares the same list.
 */
package app.gift.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public final class MaterialSection {
    public List<List<MaterialItem>> groups;
    public int categoryId;
    public VCProto.MaterialCategory category;

    public MaterialSection(Builder builder) {
        this.groups = builder.groups;
        this.categoryId = builder.categoryId;
        this.category = builder.category;
    }

    public static final class Builder {

        public List<List<MaterialItem>> groups;
        public int categoryId;
        public VCProto.MaterialCategory category;
    }
}
