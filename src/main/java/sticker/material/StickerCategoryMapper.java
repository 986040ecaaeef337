/*
 * Rx mapping step that ignores the incoming category array and returns whatever
 * MaterialDataHelper.loadEmojiCategories produces.
 */
package sticker.material;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.format.MaterialDataHelper;

import io.reactivex.functions.Function;

public final class StickerCategoryMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        VCProto.MaterialCategory[] categories = (VCProto.MaterialCategory[]) o;
        return MaterialDataHelper.loadEmojiCategories();
    }
}
