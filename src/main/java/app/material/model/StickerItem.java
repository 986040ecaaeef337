package app.material.model;

/** A sticker sent in the chat (type 2): its material and price. */
public class StickerItem extends MaterialItem {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public int price;
        public com.live.videochat.module.api.protocol.nano.VCProto.Material material;

        public StickerItem build() {
            StickerItem item = new StickerItem();
            item.price = price;
            item.level = price;
            item.material = material;
            return item;
        }
    }
}
