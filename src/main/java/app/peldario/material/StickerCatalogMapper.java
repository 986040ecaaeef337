package app.peldario.material;

import app.common.chat.util.AppContext;

import app.live.call.callback.AppUtils;
import app.material.model.MaterialBundle;
import app.material.model.MaterialItem;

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
            items.add(toMaterialItem(category, null, material));
        }
        // all stickers go into one category, split into pages of 8
        MaterialBundle.Builder builder = new MaterialBundle.Builder();
        builder.category = category;
        builder.groups = AppContext.splitIntoPages(items, 8);
        result.add(new MaterialBundle(builder));
        return result;
    }

    /**
     * A sticker as the chat's send item: its image file (found by the material's name in the
     * category's package folder; the bare name when there is none), type 2 (sticker) and the
     * material itself; level carries the material's priority.
     */
    public static MaterialItem toMaterialItem(VCProto.MaterialCategory category, String packagePath, VCProto.Material material) {
        MaterialItem.Builder builder = MaterialItem.newBuilder();
        builder.name = packagePath != null ? app.download.service.FileFinder.findImageByName(packagePath, material.name) : material.name;
        builder.type = 2;
        builder.level = material.priority;
        builder.material = material;
        return builder.build();
    }
}
