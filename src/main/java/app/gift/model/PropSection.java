/*
 * Holds one prop category's VCProto.VPBProp entries as a list of lists, plus the category id and
 * VCProto.PropCategory. Builder has no build method; the constructor copies its fields and shares
 * the same list.
 */
package app.gift.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public final class PropSection {
    public int categoryId;
    public VCProto.PropCategory category;
    public List<List<VCProto.VPBProp>> groups;

    public PropSection(Builder builder) {
        this.categoryId = builder.categoryId;
        this.category = builder.category;
        this.groups = builder.groups;
    }

    public static final class Builder {
        public int categoryId;
        public VCProto.PropCategory category;
        public List<List<VCProto.VPBProp>> groups;
    }
}
