package app.peldario.material;

import app.common.chat.util.AppContext;

import app.live.call.callback.AppUtils;
import app.material.model.MaterialBundle;

import io.reactivex.functions.Function;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerCatalogMapper implements Function<String[], List<MaterialBundle>> {

    public final StickerManager manager;

    public StickerCatalogMapper(StickerManager manager) {this.manager = manager;}

    /**
     * Each asset file name becomes one material. All of them share one new category, and exactly
     * one bundle is always returned, even for an empty array.
     */
    @Override public List<MaterialBundle> apply(String[] stickerNames) throws Exception {
        List<MaterialBundle> result = new ArrayList<>();
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        List items = new ArrayList<>();
        for (int i = 0; i < stickerNames.length; i++) {
            VCProto.Material material = new VCProto.Material();
            String name = material.name = stickerNames[i];
            // The path must match the asset folder listed by AssetStickerSubscriber, and name must
            // be a bare file name inside it.
            material.thumbUrl = "file:///android_asset/" + "message_sticker.classic.en.videochat"
                    + File.separator + name;
            items.add(AppUtils.toMaterialItem(category, null, material));
        }
        // all stickers go into one category, split into pages of 8
        MaterialBundle.Builder builder = new MaterialBundle.Builder();
        builder.category = category;
        builder.pages = AppContext.splitList(items, 8);
        result.add(new MaterialBundle(builder));
        return result;
    }
}
