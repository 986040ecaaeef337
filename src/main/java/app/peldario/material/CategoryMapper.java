/*
 * Turns a server category array into the emoji category bundles from AppUtils.loadEmojiCategories.
 * The input array is never read, so every input gives the same result.
 */
package app.peldario.material;

import app.live.call.callback.AppUtils;
import app.material.model.MaterialBundle;

import io.reactivex.functions.Function;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class CategoryMapper implements Function<VCProto.MaterialCategory[], List<MaterialBundle>> {

    public CategoryMapper(StickerManager manager) {}

    @Override
    public List<MaterialBundle> apply(VCProto.MaterialCategory[] covers) throws Exception {
        // The covers argument is ignored here.
        return AppUtils.loadEmojiCategories();
    }
}
