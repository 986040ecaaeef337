package app.live.call.core.chat.emoji;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

/** One material category of emojis, split into pages (AppUtils.loadEmojiCategories). */
public class EmojiCategoryItem {

    public final VCProto.MaterialCategory category;
    public final List<List<EmojiItem>> pages;
    public final int categoryId;

    public EmojiCategoryItem(Builder builder) {
        this.category = builder.category;
        this.pages = builder.pages != null ? builder.pages : new ArrayList<>();
        this.categoryId = builder.categoryId;
    }

    public static class Builder {
        public VCProto.MaterialCategory category;
        public List<List<EmojiItem>> pages;
        public int categoryId;
    }
}
