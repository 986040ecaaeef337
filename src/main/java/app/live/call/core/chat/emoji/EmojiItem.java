package app.live.call.core.chat.emoji;

import com.live.videochat.module.api.protocol.nano.VCProto;

/** One emoji/sticker of a material category, as AppUtils.buildStickerItem builds it. */
public class EmojiItem {

    public final String name;
    public final String selected;
    public final int type;
    public final int priority;
    public final VCProto.Material material;

    private EmojiItem(Builder builder) {
        this.name = builder.name;
        this.selected = builder.selected;
        this.type = builder.type;
        this.priority = builder.priority;
        this.material = builder.material;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public static class Builder {
        public String name;
        public String selected;
        public int type;
        public int priority;
        public VCProto.Material material;

        public EmojiItem build() {
            return new EmojiItem(this);
        }
    }
}
