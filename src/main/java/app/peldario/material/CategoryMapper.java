package app.peldario.material;

import app.live.call.callback.AppUtils;
import app.material.model.MaterialBundle;

import io.reactivex.functions.Function;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

import app.live.call.core.chat.emoji.EmojiCategoryItem;
import app.live.call.core.chat.emoji.EmojiItem;
import app.material.model.MaterialItem;

/**
 * Ignores both the input categories and the manager. It always returns the bundles from
 * AppUtils.loadEmojiCategories(), as the sticker panel's MaterialBundle pages.
 */
public class CategoryMapper implements Function<VCProto.MaterialCategory[], List<MaterialBundle>> {

    public CategoryMapper(StickerManager manager) {}

    @Override
    public List<MaterialBundle> apply(VCProto.MaterialCategory[] covers) throws Exception {
        // The emoji categories come as pages of EmojiItem; the sticker panel shows MaterialItem.
        List<MaterialBundle> bundles = new ArrayList<>();
        for (EmojiCategoryItem categoryItem : AppUtils.loadEmojiCategories()) {
            List<List<MaterialItem>> groups = new ArrayList<>();
            for (List<EmojiItem> page : categoryItem.pages) {
                List<MaterialItem> items = new ArrayList<>();
                for (EmojiItem emoji : page) {
                    MaterialItem.Builder builder = MaterialItem.newBuilder();
                    builder.name = emoji.name;
                    builder.type = emoji.type;
                    builder.level = emoji.priority;
                    builder.material = emoji.material;
                    items.add(builder.build());
                }
                groups.add(items);
            }
            MaterialBundle.Builder builder = new MaterialBundle.Builder();
            builder.category = categoryItem.category;
            builder.groups = groups;
            bundles.add(new MaterialBundle(builder));
        }
        return bundles;
    }
}
