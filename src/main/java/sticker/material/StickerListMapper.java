/*
 * Rx mapping step that turns an array of asset file names, such as StickerAssetLoader emits, into
 * a list holding one MaterialSection. Each name becomes a Material whose thumbnail URL points at
 * that file inside the bundled sticker folder. All materials share one newly created, otherwise
 * empty category.
 */
package sticker.material;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.gift.model.MaterialSection;

import app.format.MaterialDataHelper;

import builder.MessageBuilder;

import request.RequestHelper;

import text.StringConcat;

import io.reactivex.functions.Function;

public final class StickerListMapper implements Function {

    public final AssetHolder holder;
    public StickerListMapper(AssetHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        String[] assets = (String[]) o;
        // Throws NullPointerException before building anything when the mapper was created without
        // a holder.
        Objects.requireNonNull(holder);
        ArrayList sections = new ArrayList<>();
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        ArrayList items = new ArrayList<>();
        // One material per bundled sticker file, with its thumbnail read from the assets folder.
        for (int i = 0; i < assets.length; i++) {
            VCProto.Material material = new VCProto.Material();
            String name = material.name = assets[i];
            // For a file named a.png, the thumbnail is the asset base path built by
            // MessageBuilder.buildAssetPath for the folder, then File.separator, then a.png,
            // joined by StringConcat.join.
            material.thumbUrl = StringConcat.join(MessageBuilder.buildAssetPath("file:///android_asset/",
                    "message_sticker.classic.en.videochat"), File.separator, name);
            items.add(MaterialDataHelper.createMaterialItem(category, null, material));
        }
        MaterialSection.Builder builder = new MaterialSection.Builder();
        builder.category = category;
        builder.items = RequestHelper.toItemList(items);
        // An empty asset array still produces one section, with no items.
        sections.add(new MaterialSection(builder));
        return sections;
    }
}
