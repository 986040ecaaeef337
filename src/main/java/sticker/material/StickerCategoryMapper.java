package sticker.material;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.format.MaterialDataHelper;

import o0OOO0oO.Oooo000_2;

public final class StickerCategoryMapper implements Oooo000_2 {
    @Override
    public final Object apply(Object o) throws Exception {
        VCProto.MaterialCategory[] categories = (VCProto.MaterialCategory[]) o;
        // The input must be a MaterialCategory array or the cast throws. The result comes only
        // from loadEmojiCategories.
        return MaterialDataHelper.loadEmojiCategories();
    }
}
